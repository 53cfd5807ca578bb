/*
 * Robolectric test that parses a WMS 1.3.0 capabilities document from an in-memory UTF-8 stream
 * and checks the resulting object tree. It covers service data, request operations with their
 * formats and GET and POST addresses, and exception formats. It also covers a nested layer with
 * keywords, a CRS list, geographic and CRS bounding boxes, a dimension and a style. Elements and
 * attributes absent from the document are expected to come back as null.
 */
package wms.capabilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;


import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import geometry.ViewBounds;

@RunWith(RobolectricTestRunner.class)
public class CapabilitiesTest {
    /**
     * The root layer declares EPSG:4326, while the child dem declares only EPSG:3857. Its bounding
     * box spells the CRS in lower case.
     */
    static final String DOCUMENT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<WMS_Capabilities version=\"1.3.0\" xmlns=\"http://www.opengis.net/wms\" xmlns:xlink=\"http://www.w3.org/1999/xlink\">\n"
            + " <Service><Name>WMS</Name><Title>Survey WMS</Title><OnlineResource xlink:type=\"simple\" xlink:href=\"http://maps.test/\"/></Service>\n"
            + " <Capability><Request>\n"
            + "  <GetCapabilities><Format>text/xml</Format><DCPType><HTTP><Get><OnlineResource xlink:href=\"http://maps.test/wms?\"/></Get></HTTP></DCPType></GetCapabilities>\n"
            + "  <GetMap><Format>image/png</Format><Format>image/jpeg</Format><DCPType><HTTP>"
            + "   <Get><OnlineResource xlink:href=\"http://maps.test/wms?\"/></Get><Post><OnlineResource xlink:href=\"http://maps.test/post\"/></Post>"
            + "  </HTTP></DCPType></GetMap>\n"
            + " </Request>\n"
            + " <Exception><Format>XML</Format><Format>INIMAGE</Format></Exception>\n"
            + " <Layer><Title>Root</Title><CRS>EPSG:4326</CRS>\n"
            + "  <Layer queryable=\"1\"><Name>dem</Name><Title>Elevation</Title><KeywordList><Keyword>terrain</Keyword></KeywordList><CRS>EPSG:3857</CRS>\n"
            + "   <EX_GeographicBoundingBox><westBoundLongitude>20</westBoundLongitude><eastBoundLongitude>50</eastBoundLongitude>"
            + "    <southBoundLatitude>10</southBoundLatitude><northBoundLatitude>30</northBoundLatitude></EX_GeographicBoundingBox>\n"
            + "   <BoundingBox CRS=\"epsg:4326\" minx=\"10\" miny=\"20\" maxx=\"30\" maxy=\"50\"/>\n"
            + "   <Dimension name=\"time\" units=\"ISO8601\" default=\"2024-01-01\" current=\"TRUE\">2024-01-01/2024-12-31/P1D</Dimension>\n"
            + "   <Style><Name>hillshade</Name><Title>Hillshade</Title><LegendURL width=\"20\" height=\"24\"><Format>image/png</Format>"
            + "    <OnlineResource xlink:href=\"http://maps.test/legend.png\"/></LegendURL></Style>\n"
            + "  </Layer>\n"
            + " </Layer></Capability>\n"
            + "</WMS_Capabilities>\n";

    @Test
    public void readsLayersStylesAndOperations() throws Exception {
        // parse takes an InputStream, so the string is encoded as UTF-8 to match the XML
        // declaration.
        Capabilities capabilities = Capabilities.parse(new ByteArrayInputStream(DOCUMENT.getBytes(StandardCharsets.UTF_8)));
        assertEquals("1.3.0", capabilities.getVersion());
        assertEquals("Survey WMS", capabilities.getService().getTitle());
        // The service's online resource is the xlink:href value of its OnlineResource element.
        assertEquals("http://maps.test/", capabilities.getService().getOnlineResource());

        Capability capability = capabilities.getCapability();
        // The capability section points back to the parsed capabilities object itself.
        assertSame(capabilities, capability.getService());
        Operation getMap = capability.getRequest().getGetMap();
        // Formats keep their document order.
        assertEquals("[image/png, image/jpeg]", getMap.getFormats().toString());
        assertEquals("http://maps.test/wms?", getMap.getGetUrl());
        assertEquals("http://maps.test/post", getMap.getPostUrl());
        // GetCapabilities declares only a Get resource, so its POST address is null. The document
        // has no GetFeatureInfo element, so that operation is null too.
        assertNull(capability.getRequest().getGetCapabilities().getPostUrl());
        assertNull(capability.getRequest().getGetFeatureInfo());
        assertEquals("[XML, INIMAGE]", capability.getExceptionReport().getFormats().toString());

        // The first top-level layer is the root, and dem is its first nested layer.
        Layer root = capability.getLayers().get(0);
        assertEquals("Root", root.getTitle());
        Layer dem = root.getLayers().get(0);
        assertEquals("dem", dem.getName());
        // Keywords come from the layer's KeywordList.
        assertEquals("[terrain]", dem.getKeywords().toString());
        // Only the CRS named on dem itself is listed; the root's EPSG:4326 is not merged in.
        assertEquals("[EPSG:3857]", dem.getCrs().toString());
        // The box spans west 20, east 50, south 10 and north 30. The rectangle therefore starts at
        // latitude 10 and longitude 20, and spans 30−10 = 20 degrees of latitude and 50−20 = 30 of
        // longitude.
        ViewBounds sector = dem.getGeographicBoundingBox().getRectangle();
        assertEquals(10, sector.minLatitude, 0);
        assertEquals(20, sector.minLongitude, 0);
        assertEquals(20, sector.deltaLatitude(), 0);
        assertEquals(30, sector.deltaLongitude(), 0);
        CrsBoundingBox box = dem.getBoundingBoxes().get(0);
        // The lower-case epsg:4326 attribute is read back in upper case.
        assertEquals("EPSG:4326", box.getCrs());
        assertEquals(50, box.getMaxY(), 0);
        Dimension time = dem.getDimensions().get(0);
        assertEquals("time", time.getName());
        // The attribute current="TRUE" becomes Boolean.TRUE. The element has no nearestValue
        // attribute, so that getter returns null.
        assertEquals(Boolean.TRUE, time.isCurrent());
        assertNull(time.getNearestValue());

        // The style's name comes from its own Name element, separate from its title and legend.
        Style style = dem.getStyles().get(0);
        assertEquals("hillshade", style.getName());
    }
}
