/*
 * Tests PrinterActivity against the printer that LabelPrinterStandIn.install puts in place, which
 * records the bytes it receives and whether it is connected. One test clicks the open button, and
 * one calls connect, sendLine, readStatus and disconnect in the order a receipt uses them. The
 * last clicks send with Bluetooth off and expects only a toast.
 */
package printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.itsystems.projectsicoamovil.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrinterActivityTest {

    @Test
    public void openButtonReadsStatusAndCloses() {
        LabelPrinterStandIn printer = LabelPrinterStandIn.install(0);
        PrinterActivity activity = Robolectric.buildActivity(PrinterActivity.class).setup().get();

        activity.findViewById(com.example.tscdll.R.id.open).performClick();

        // Only the bytes that readStatus sends reach the printer, and the button disconnects it
        // afterwards.
        assertArrayEquals(new byte[] {27, 33, 63}, printer.received());
        assertFalse(printer.connected());
    }

    @Test
    public void receiptLineReachesPrinter() {
        LabelPrinterStandIn printer = LabelPrinterStandIn.install(0);
        PrinterActivity receipt = new PrinterActivity();

        assertEquals("", receipt.connect(RuntimeEnvironment.getApplication().getString(R.string.printer_address)));
        assertTrue(printer.connected());
        receipt.sendLine("TEXT 20,20,\"3\",0,1,1,\"RELECO 7\"");
        receipt.readStatus(0);
        receipt.disconnect(0);

        // The line arrives exactly as given, with nothing added before the status bytes, so
        // receivedText shows the two run together.
        assertEquals("TEXT 20,20,\"3\",0,1,1,\"RELECO 7\"\u001b!?", printer.receivedText());
        assertFalse(printer.connected());
    }

    @Test
    public void sendButtonWithBluetoothOffOnlyShowsMessage() {
        PrinterActivity activity = Robolectric.buildActivity(PrinterActivity.class).setup().get();

        activity.findViewById(com.example.tscdll.R.id.send).performClick();

        assertEquals(1, ShadowToast.shownToastCount());
    }
}
