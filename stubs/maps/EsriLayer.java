// Stand-in for a WorldWind imagery layer of Esri World Imagery tiles (maps.EsriLayer); see TileLayer.
package maps;

public class EsriLayer extends TileLayer {
    public EsriLayer() {
        super("Esri World Imagery",
                "https://services.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/{z}/{y}/{x}");
    }
}
