/*
 * Adds eight values to the empty RecoEmitido base, all set only by the constructor, with no
 * setters afterwards.
 */
package com.example.itsystems.projectsicoamovil.Models;

// A receipt issued before for a harvest document: GET catalogo/recosEmitidosPrevios and
// DatabaseHelper.getRecosEmitidos. Name, code, value, description, notes and status are shown when the document is
// entered again.
public class RecoEmitidoPrevio extends RecoEmitido {
    private int id;
    private String name;
    private int groupId;
    private String code;
    private String value;
    private String description;
    private String notes;
    private String status;

    /**
     * Leaves id and groupId at 0 and every string null, and with no setters such an instance keeps
     * those defaults.
     */
    public RecoEmitidoPrevio() {
    }

    /**
     * Positional, with six String parameters side by side, so swapping code, value, description or
     * notes compiles without warning and stores them in the wrong fields.
     */
    public RecoEmitidoPrevio(int id, String name, int groupId, String code, String value, String description,
                       String notes, String status) {
        this.id = id;
        this.name = name;
        this.groupId = groupId;
        this.code = code;
        this.value = value;
        this.description = description;
        this.notes = notes;
        this.status = status;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public int getGroupId() { return groupId; }
    public String getCode() { return code; }
    public String getValue() { return value; }
    public String getDescription() { return description; }
    public String getNotes() { return notes; }
    public String getStatus() { return status; }
}
