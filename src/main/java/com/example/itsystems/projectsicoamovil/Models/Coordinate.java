/*
 * An immutable pair of doubles; Huertas keeps a list of these as the vertices of an orchard
 * polygon.
 */
package com.example.itsystems.projectsicoamovil.Models;

// A GPS position (latitude, longitude).
public class Coordinate {
    private double latitude;
    private double longitude;

    public Coordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
