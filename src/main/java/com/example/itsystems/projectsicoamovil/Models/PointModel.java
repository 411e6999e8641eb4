/*
 * Holds one latitude and longitude pair fixed at construction; with no setters, a vertex never
 * changes afterwards.
 */
package com.example.itsystems.projectsicoamovil.Models;

// A vertex of an orchard polygon read from a cached polygon file.
public class PointModel {
    private double latitude;
    private double longitude;

    public PointModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
