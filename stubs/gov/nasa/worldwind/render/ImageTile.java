// Stand-in for WorldWind Android's render.ImageTile: a tile with its image source.
package gov.nasa.worldwind.render;

import gov.nasa.worldwind.geom.Sector;
import gov.nasa.worldwind.util.Level;
import gov.nasa.worldwind.util.Tile;

public class ImageTile extends Tile {
    public render.ImageSource imageSource;

    public ImageTile(Sector sector, Level level, int row, int column) {
        super(sector, level, row, column);
    }

    public void setImageSource(render.ImageSource imageSource) {
        this.imageSource = imageSource;
    }
}
