/*
 * Exercises DatabaseHelper directly on the Robolectric application's database. Each test starts
 * with one orchard (idHuerta 7, card code 16102A0000001, municipality 3), parsed from JSON with
 * Gson, plus municipality 3 itself. The tests cover the catalog counts and what borrarDatos keeps,
 * how saving a document makes it pending and printable, status lookups by bico, and permits judged
 * by their date range.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private DatabaseHelper db;

    @Before
    public void open() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Gson's fromJson on a string reads leniently, which accepts the unquoted keys and
        // single-quoted values used here.
        Huertas huerta = new GsonBuilder().create().fromJson("{idHuerta:7,nombre:'La Loma',idMunicipio:3,"
                + "idPredio:70,codigo:'16102A0000001',hectareas:2.5,poligono:[{latitude:19.4,longitude:-102.0}]}",
                Huertas.class);
        db.insertHuertas(Arrays.asList(huerta));
        db.insertMunicipio(3, "Uruapan", "102");
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void catalogRefreshIsCountedAndWipedButKeepsTheAssignedJlsv() {
        // Parameters are inserted twice, yet getParametrosCount reports a single row below.
        db.insertParametros(true, ":", "|", "Ticket", "A", false, false, true, true, false);
        db.insertParametros(false, ":", "|", "Ticket", "A", false, false, true, true, false);
        db.insertInspector(1, "Ana", 3, "ana", "pw", 2);
        db.insertEmpaque(4, "Empacadora Sur", "true");
        db.insertJlsvFisica(1, 9, "JLSV Uruapan");

        assertEquals(1, db.getParametrosCount());
        assertFalse(db.getParametros().isCinchoObligatorio());
        assertEquals(1, db.getInspectoresCount());
        assertEquals(1, db.getHuertosAptosCount());
        assertEquals(1, db.getEmpaquesCount());
        assertEquals(1, db.getMunicipiosCount());
        // The packer names list starts with an empty entry ahead of the stored names.
        assertEquals(Arrays.asList("", "Empacadora Sur"), db.getEmpaqueNames("02"));
        assertEquals(4, db.lookupEmpaque("Empacadora Sur"));

        // borrarDatos empties orchards and parameters. The JLSV table survives it, so code 9 is
        // still found by the JLSV's name.
        db.borrarDatos();
        assertEquals(0, db.getHuertosAptosCount());
        assertNull(db.getParametros());
        assertEquals(Integer.valueOf(9), db.getCodigoJlsv("JLSV Uruapan"));
    }

    @Test
    public void aSavedDocumentIsPendingAndTakesItsOrchardFromTheCard() {
        assertFalse(db.hayPendientes());
        // A known card code yields the orchard's name in getUltimoCupon. An unknown code still
        // returns a record, only with a null cupon id.
        DatabaseHelper.DbRecord relacion = db.getRelacionTarjeta("16102A0000001", "1");
        assertEquals("La Loma", relacion.getUltimoCupon());
        assertNull(db.getRelacionTarjeta("00000000000000", "1").getCuponId());

        // The relation id of the card code is passed to saveRecord as the orchard.
        int idHuerta = db.getRelacion("16102A0000001").getRelacionId();
        db.saveRecord("12A34567", "16102A0000001", 0, 1, 5, "19.4 -102.0", "10:00", idHuerta, 1,
                "P", "2025-01-02", 1, "", "", "1234567", "", "", "", "", 0);
        int id = db.lastInsertId();
        assertTrue(db.hayPendientes());
        DatabaseHelper.BicoRow row = db.getBicoRow(id);
        // The orchard (7) and municipality (3) are read back through the saved card code. No
        // packer yet gives 0.
        assertEquals(Integer.valueOf(7), row.getIdhuerta());
        assertEquals(Integer.valueOf(3), row.getIdmunicipio());
        assertEquals(0, (int) row.getId_empaque());
        // Printing is refused until updateCarga has filled in the load data.
        assertFalse(db.canPrint(id));

        db.updateCarga("ABC123", 4, 2, 1, id, "Juan", 3);
        assertTrue(db.canPrint(id));
        // canPrint and canPrintTicket differ: the load data enable the first but not the second.
        assertFalse(db.canPrintTicket(id));
        // An id with no row gives 0 for the orchard, not null.
        assertEquals(0, (int) db.getBicoRow(99).getIdhuerta());
    }

    @Test
    public void bicoStatusIsTheLastDocumentsStateOrTheEmptyLiteral() {
        // assertSame proves both lookups return the empty literal itself, not just an equal
        // string, when no document has this bico.
        assertSame("", db.getBicoStatus("12A34567"));
        assertSame("", db.findBico("12A34567"));
        db.saveRecord("12A34567", "16102A0000001", 0, 1, 5, "", "", 7, 1, "P", "", 1, "", "", "1234567", "", "",
                "", "", 0);
        int id = db.lastInsertId();
        assertEquals("P", db.getBicoStatus("12A34567"));
        // The value passed as "1234567" to saveRecord finds that record's id.
        assertEquals(id, db.getEstadoFoco("1234567"));
        db.setEstado("F", id);
        assertEquals("F", db.getBicoStatus("12A34567"));
        // The attempt id of the record leads back to the orchard's name.
        assertEquals("La Loma", db.findByIntento(db.getIntentoId(id)).getPrimaryText());
    }

    @Test
    public void aPermitIsValidOnlyWithinItsPeriod() {
        // The dates are set around today: type 0 for reference 7 runs from yesterday to tomorrow
        // and is active. Type 3 ended in 2020.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 1);
        String json = "{idMunicipio:3,documentaDentroPoligono:false,solicitudes:["
                + "{type:0,reference:7,fechaInicio:'" + format.format(start.getTime()) + "',fechaFin:'"
                + format.format(end.getTime()) + "'},{type:3,reference:0,fechaInicio:'2020-01-01',"
                + "fechaFin:'2020-01-31'}]}";
        // The date format must match the strings built above, or fechaInicio and fechaFin would
        // not parse.
        db.saveDocumenta(new GsonBuilder().setDateFormat("yyyy-MM-dd").create()
                .fromJson(json, DocumentaDentroPoligResult.class));

        // The one result fills three tables: two permits, one municipality flag and one orchard
        // entry.
        assertEquals(2, db.getPermisosCount());
        assertEquals(1, db.getMunicipiosDFPCount());
        assertEquals(1, db.getHuertasDFPCount());
        assertTrue(db.getUltimoRegistro(3, 7).isActive());
        assertTrue(db.getUltimoRegistro(3, 8).isCerrado());
        // Municipality 4 has no permit at all, which gives null rather than a closed record.
        assertNull(db.getUltimoRegistro(4, 8));
    }
}
