/*
 * Receives the lines loaded by FileLinesTask and has getGPS parse and draw them. It stores the
 * returned coordinates in RVTecho; an empty load leaves RVTecho unchanged.
 */
package com.example.itsystems.projectsicoamovil;

import com.example.itsystems.projectsicoamovil.Models.PointModel;

import app.task.FileLinesTask;

import java.util.List;

class RouteCallback implements FileLinesTask.LinesListener {
    final getGPS owner;

    RouteCallback(getGPS gps) {
        owner = gps;
    }

    @Override
    public void onLinesLoaded(List<String[]> lines) {
        if (lines.size() > 0) {
            getGPS gps = this.owner;
            List<PointModel> result = gps.parseLocations(lines);
            this.owner.RVTecho = this.owner.drawRoute(this.owner.map, result);
        }
    }
}
