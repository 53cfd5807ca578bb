/*
 * Parses a WMTS capabilities document with Capabilities.parse and checks the resulting object
 * tree: service identification, operations with their endpoints and constraints, layers with their
 * tile matrix set links and limits, tile matrix set definitions, and themes. A second test covers
 * two failure paths. XML that ends early raises XmlPullParserException. An OWS exception report
 * given in place of capabilities raises an IOException whose message lists each reported
 * exception.
 */
package app.wmts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;


import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class CapabilitiesTest {
    /**
     * The document has one layer, one tile matrix set with two matrices (0, and 1 with 2 by 2
     * tiles of 256 pixels), two operations and one theme. The layer's limits refer to matrix 1 of
     * the set it links to by identifier.
     */
    static final String DOCUMENT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<Capabilities xmlns=\"http://www.opengis.net/wmts/1.0\" xmlns:ows=\"http://www.opengis.net/ows/1.1\""
            + " xmlns:xlink=\"http://www.w3.org/1999/xlink\" version=\"1.0.0\">\n"
            + " <ows:ServiceIdentification><ows:Title xml:lang=\"en\">Survey basemap</ows:Title>"
            + "  <ows:Keywords><ows:Keyword>imagery</ows:Keyword></ows:Keywords><ows:ServiceType>OGC WMTS</ows:ServiceType></ows:ServiceIdentification>\n"
            + " <ows:OperationsMetadata>\n"
            + "  <ows:Operation name=\"GetCapabilities\"><ows:DCP><ows:HTTP><ows:Get xlink:href=\"http://tiles.test/wmts?\">"
            + "   <ows:Constraint name=\"GetEncoding\"><ows:AllowedValues><ows:Value>KVP</ows:Value></ows:AllowedValues></ows:Constraint>"
            + "  </ows:Get></ows:HTTP></ows:DCP></ows:Operation>\n"
            + "  <ows:Operation name=\"GetTile\"><ows:DCP><ows:HTTP><ows:Get xlink:href=\"http://tiles.test/tile?\"/></ows:HTTP></ows:DCP></ows:Operation>\n"
            + " </ows:OperationsMetadata>\n"
            + " <Contents>\n"
            + "  <Layer><ows:Title>Orthophoto</ows:Title>"
            + "   <ows:WGS84BoundingBox crs=\"urn:ogc:def:crs:OGC:2:84\"><ows:LowerCorner>-180 -85</ows:LowerCorner><ows:UpperCorner>180 85</ows:UpperCorner></ows:WGS84BoundingBox>"
            + "   <ows:Identifier>ortho</ows:Identifier><Style isDefault=\"true\"><ows:Identifier>default</ows:Identifier></Style><Format>image/jpeg</Format>"
            + "   <TileMatrixSetLink><TileMatrixSet>GoogleMapsCompatible</TileMatrixSet><TileMatrixSetLimits><TileMatrixLimits>"
            + "    <TileMatrix>1</TileMatrix><MinTileRow>0</MinTileRow><MaxTileRow>1</MaxTileRow><MinTileCol>0</MinTileCol><MaxTileCol>1</MaxTileCol>"
            + "   </TileMatrixLimits></TileMatrixSetLimits></TileMatrixSetLink></Layer>\n"
            + "  <TileMatrixSet><ows:Identifier>GoogleMapsCompatible</ows:Identifier><ows:SupportedCRS>urn:ogc:def:crs:EPSG::3857</ows:SupportedCRS>"
            + "   <TileMatrix><ows:Identifier>0</ows:Identifier><ScaleDenominator>559082264.0287178</ScaleDenominator>"
            + "    <TopLeftCorner>-20037508.3427892 20037508.3427892</TopLeftCorner><TileWidth>256</TileWidth><TileHeight>256</TileHeight>"
            + "    <MatrixWidth>1</MatrixWidth><MatrixHeight>1</MatrixHeight></TileMatrix>"
            + "   <TileMatrix><ows:Identifier>1</ows:Identifier><ScaleDenominator>279541132.0143589</ScaleDenominator>"
            + "    <TopLeftCorner>-20037508.3427892 20037508.3427892</TopLeftCorner><TileWidth>256</TileWidth><TileHeight>256</TileHeight>"
            + "    <MatrixWidth>2</MatrixWidth><MatrixHeight>2</MatrixHeight></TileMatrix></TileMatrixSet>\n"
            + " </Contents>\n"
            + " <Themes><Theme><ows:Title>Base</ows:Title><ows:Identifier>base</ows:Identifier><LayerRef>ortho</LayerRef></Theme></Themes>\n"
            + "</Capabilities>\n";

    /**
     * Encodes as UTF-8, matching the encoding that the XML declaration names.
     */
    static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void readsLayersTileMatrixSetsAndOperations() throws Exception {
        Capabilities capabilities = Capabilities.parse(stream(DOCUMENT));
        assertEquals("1.0.0", capabilities.getVersion());
        assertEquals("en", capabilities.getServiceIdentification().getTitles().get(0).getLanguage());
        assertEquals("imagery", capabilities.getServiceIdentification().getKeywords().get(0).getText());

        Layer layer = capabilities.getContents().getLayers().get(0);
        assertEquals("ortho", layer.getIdentifier());
        assertEquals("Orthophoto", layer.getTitles().get(0).getText());
        // The corner stays the raw text of ows:UpperCorner, two numbers separated by a space.
        assertEquals("180 85", layer.getWgs84BoundingBox().getUpperCorner());
        assertEquals("[image/jpeg]", layer.getFormats().toString());
        // A layer's TileMatrixSetLink is read into a TileMatrixSet that carries the linked
        // identifier and its limits; the full definition is the separate TileMatrixSetDefinition
        // under Contents.
        TileMatrixSet link = layer.getTileMatrixSetLinks().get(0);
        assertEquals("GoogleMapsCompatible", link.getIdentifier());
        TileMatrixLimit limit = link.getTileMatrixSetLimits().getTileMatrixLimits().get(0);
        // A limit's TileMatrix stays a string, while its tile rows and columns are read as ints.
        assertEquals("1", limit.getTileMatrix());
        assertEquals(1, limit.getMaxTileCol());

        TileMatrixSetDefinition set = capabilities.getContents().getTileMatrixSets().get(0);
        assertEquals("GoogleMapsCompatible", set.getIdentifier());
        assertEquals("urn:ogc:def:crs:EPSG::3857", set.getSupportedCrs());
        assertEquals(2, set.getTileMatrices().size());
        TileMatrix second = set.getTileMatrices().get(1);
        assertEquals("1", second.getIdentifier());
        assertEquals(279541132.0143589, second.getScaleDenominator(), 1e-6);
        assertEquals(2, second.getMatrixWidth());
        assertEquals(256, second.getTileHeight());

        OperationsMetadata operations = capabilities.getOperationsMetadata();
        // Both ows:Operation elements are kept in the list, and the GetCapabilities and GetTile
        // ones can also be reached through their own getters.
        assertEquals(2, operations.getOperations().size());
        Endpoint get = operations.getGetCapabilitiesOperation().getDcps().get(0).getEndpoints().get(0);
        // An endpoint's URL comes from the xlink:href of its ows:Get element, and its constraint
        // lists the allowed values in document order.
        assertEquals("http://tiles.test/wmts?", get.getUrl());
        assertEquals("GetEncoding", get.getConstraints().get(0).getName());
        assertEquals("[KVP]", get.getConstraints().get(0).getValues().toString());
        // A self-closing ows:Get with no constraints still yields an endpoint with its URL.
        assertEquals("http://tiles.test/tile?", operations.getGetTileOperation().getDcps().get(0).getEndpoints().get(0).getUrl());

        assertEquals("base", capabilities.getThemes().themes.get(0).getIdentifier());
    }

    @Test
    public void rejectsMalformedDocumentsAndReportsServiceExceptions() {
        // The cut keeps 20 characters after "<Contents>": the newline, "  <Layer>" and
        // "<ows:Title" without its ">". The text therefore ends inside a start tag, with
        // Capabilities, Contents and Layer still open.
        String truncated = DOCUMENT.substring(0, DOCUMENT.indexOf("<Contents>") + 30);
        assertThrows(XmlPullParserException.class, () -> Capabilities.parse(stream(truncated)));

        String report = "<ows:ExceptionReport xmlns:ows=\"http://www.opengis.net/ows/1.1\" version=\"1.1.0\" xml:lang=\"en\">"
                + "<ows:Exception exceptionCode=\"InvalidParameterValue\" locator=\"service\"><ows:ExceptionText>Unknown service</ows:ExceptionText></ows:Exception>"
                + "<ows:Exception exceptionCode=\"MissingParameterValue\"/></ows:ExceptionReport>";
        IOException e = assertThrows(IOException.class, () -> Capabilities.parse(stream(report)));
        // Exceptions are numbered from 1 and joined with newlines; the first shows its
        // ExceptionText, while the second, which has none, shows its exceptionCode.
        assertEquals("1: Unknown service\n2: MissingParameterValue", e.getMessage());
    }
}
