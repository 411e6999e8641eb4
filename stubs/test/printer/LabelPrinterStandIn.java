// Stand-in for the Bluetooth label printer (a TSC printer on an RFCOMM/SPP socket), built on Robolectric's
// Bluetooth shadows: switches the adapter on, takes the socket that the configured printer_address and printer_uuid
// give, records every byte written to it and answers each status request (ESC ! ?) with the status byte given.
// In stubs/test, a test source root, because the shadows are only on the test class path. Robolectric hands out one socket per
// test: once the app closes it, a later connect in the same test fails as on a switched-off printer.
package printer;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.example.itsystems.projectsicoamovil.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;

public final class LabelPrinterStandIn {
    private static final byte[] STATUS_REQUEST = {27, 33, 63};
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final BluetoothSocket socket;
    private final PipedOutputStream answers;
    private final byte status;

    private LabelPrinterStandIn(byte status) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        socket = adapter.getRemoteDevice(app.getString(R.string.printer_address))
                .createRfcommSocketToServiceRecord(UUID.fromString(app.getString(R.string.printer_uuid)));
        answers = shadowOf(socket).getInputStreamFeeder();
        shadowOf(socket).setOutputStream(new Receiver());
        this.status = status;
    }

    /** Sets up the printer; it answers {@code status} (a byte of the TSC status table, 0 = ready) to each status request. */
    public static LabelPrinterStandIn install(int status) {
        try {
            return new LabelPrinterStandIn((byte) status);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] received() {
        return received.toByteArray();
    }

    public String receivedText() {
        return new String(received(), StandardCharsets.UTF_8);
    }

    public boolean connected() {
        return socket.isConnected();
    }

    private final class Receiver extends PipedOutputStream {
        @Override
        public void write(int b) throws IOException {
            write(new byte[] {(byte) b}, 0, 1);
        }

        /**
         * Unlike PipedOutputStream, which throws IOException when written to without a connected
         * reader, this subclass is never connected and keeps every byte in received; a status
         * reply is fed only when all bytes so far end in ESC ! ?, so a request followed by more
         * bytes in the same write gets none.
         */
        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            received.write(b, off, len);
            byte[] all = received.toByteArray();
            int n = all.length;
            if (len > 0 && n >= 3 && all[n - 3] == STATUS_REQUEST[0] && all[n - 2] == STATUS_REQUEST[1]
                    && all[n - 1] == STATUS_REQUEST[2]) {
                answers.write(status);
            }
        }

        @Override
        public void flush() {}

        @Override
        public void close() {}
    }
}
