/*
 * Represents a named map feature with a description, a single point and a separate list of
 * coordinates. The nested builder collects name, description and point through chained calls and
 * passes them to the three-argument constructor. Coordinates are never set by the builder; they
 * are appended afterwards with addCoordinate or replaced as a whole with setCoordinates.
 */
package app.kml;

import java.util.ArrayList;
import java.util.List;

public class Placemark {
    public String name;
    public String description;
    public Coordinate point;
    /**
     * Stays null until addCoordinate or setCoordinates runs, so getCoordinates returns null for a
     * placemark that only has a point.
     */
    public List<Coordinate> coordinates;

    public Placemark() {}

    public static class PlacemarkBuilder {
        public String name;
        public String description;
        public Coordinate point;

        public PlacemarkBuilder() {}

        public PlacemarkBuilder name(String name) {
            this.name = name;
            return this;
        }

        public PlacemarkBuilder description(String description) {
            this.description = description;
            return this;
        }

        public PlacemarkBuilder point(Coordinate point) {
            this.point = point;
            return this;
        }

        public Placemark build() {
            return new Placemark(name, point, description);
        }
    }

    public Placemark(String name, Coordinate point, String description) {
        this.name = name;
        this.point = point;
        this.description = description;
    }

    public void addCoordinate(Coordinate coordinate) {
        // The list is created on the first add; after setCoordinates, adds go straight into the
        // list object that was passed in.
        if (coordinates == null) {
            coordinates = new ArrayList<>();
        }
        coordinates.add(coordinate);
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Coordinate getPoint() {
        return point;
    }

    public List<Coordinate> getCoordinates() {
        return coordinates;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(Coordinate point) {
        this.point = point;
    }

    public void setCoordinates(List<Coordinate> coordinates) {
        this.coordinates = coordinates;
    }
}
