/*
 * Activity that drives a Bluetooth printer over an RFCOMM socket. connect or connectWithDelay
 * opens the socket to a MAC address, using the service UUID loaded in the static initializer, and
 * stores its two streams. write, sendLine, sendCommand, printText, sendParams and readStatus then
 * send bytes to the output stream; each first checks that both streams are non-null, so a
 * successful connect must come before any send, and disconnect closes the socket. connect,
 * connectWithDelay, disconnect, write, sendCommand, printText and sendParams return the empty
 * string on success and a transformed or decoded message otherwise. onCreate binds the open, send
 * and close buttons to ConnectListener, SendListener and a disconnect call.
 */
package printer;

import app.location.TextUtil;
import strings.StringDecoder;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.tscdll.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class PrinterActivity extends Activity {
    /**
     * Service-record UUID passed to createRfcommSocketToServiceRecord. The static initializer
     * parses it once from the printer_uuid resource, and every instance shares it.
     */
    private static UUID sppUuid;
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Socket from the latest connect attempt. Each attempt replaces it, and it stays set after
     * close, so disconnect checks isConnected and not just null.
     */
    private BluetoothSocket socket = null;
    /**
     * Set from socket once connect succeeds and read by every sender. disconnect closes the socket
     * but leaves this field and inputStream set.
     */
    private OutputStream outputStream = null;
    /**
     * readStatus uses it to drain the reply. The other senders only test it for null, so both
     * streams must be present for any write.
     */
    private InputStream inputStream = null;
    private byte[] buffer = new byte[1024];
    private Button openButton;
    private Button sendButton;
    private Button closeButton;
    private TextView statusView;
    /**
     * Set to true when a connect attempt starts. It goes back to false when the connect call
     * fails, when the adapter is disabled, or when disconnect closes a connected socket. It stays
     * true after a successful connect and after a failed socket creation.
     */
    public boolean connecting = false;
    private String pending = "";
    private int sentCount = 0;
    private int receivedCount = 0;
    private String logTag;
    private static String logPrefix;
    /**
     * Static 1024-byte reply buffer shared by all instances. readStatus overwrites it on each call
     * and inspects only byte 0.
     */
    private static byte[] readBuffer;

    /**
     * Shows a long toast; the connect methods call it when the adapter is disabled. The seed is
     * the empty string when key * 3 divides evenly by key and a transformed constant otherwise.
     * Because the parsed "0" is zero, the seed then goes through TextUtil.transform with code 5
     * before it is shown.
     */
    private void showToast() {
        int key = TextUtil.randomKey();
        String msg;
        if (key * 3 % key == 0) {
            msg = "";
        } else {
            msg = TextUtil.transform("", 116);
        }
        Toast.makeText(this, Integer.parseInt("0") == 0 ? TextUtil.transform(msg, 5) : msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends a line in two writes. The first is a header made by transforming the seed with code 5.
     * The second is one string holding a prefix (code 6), the line and a suffix (code 4). Returns
     * 1 when the second write returns the empty string, as write does on success, and 0 otherwise;
     * the first write's result is not checked. With no open streams, for example, write returns
     * its not-connected message, so the result is 0 whenever that message is non-empty.
     */
    public int sendLine(String line) {
        int key = TextUtil.randomKey();
        String msg;
        if (key * 3 % key == 0) {
            msg = "";
        } else {
            msg = TextUtil.transform("", 84);
        }
        int zero = Integer.parseInt("0");
        String text = "0";
        String flag;
        int step;
        if (zero != 0) {
            flag = "0";
            step = 6;
        } else {
            msg = TextUtil.transform(msg, 5);
            step = 13;
            flag = "0";
        }
        int next = 8;
        int step2;
        if (step != 0) {
            // Parsing "0" gives zero, so step is 13 here and the header write runs before the
            // builder is created.
            write(msg);
            step2 = 0;
            flag = "0";
        } else {
            step2 = step + 8;
        }
        StringBuilder builder;
        if (Integer.parseInt(flag) != 0) {
            step2 += 10;
            builder = null;
        } else {
            builder = new StringBuilder();
            step2 += 15;
        }
        int key2;
        int factor;
        int divisor;
        if (step2 != 0) {
            key2 = TextUtil.randomKey();
            factor = 2;
            divisor = key2;
        } else {
            key2 = 1;
            divisor = 1;
            factor = 1;
        }
        String prefix;
        // The prefix seed is empty when key2 * 2 divides evenly by key2, otherwise a constant
        // transformed with code 73. Either way it is transformed again with code 6 before use.
        if (key2 * factor % divisor != 0) {
            prefix = TextUtil.transform("", 73);
        } else {
            prefix = "";
        }
        if (Integer.parseInt("0") != 0) {
            text = "0";
        } else {
            prefix = TextUtil.transform(prefix, 6);
            next = 12;
        }
        if (next != 0) {
            // next was set to 12 just above, so prefix and line are appended here. builder is
            // non-null because the flag parsed to zero.
            builder.append(prefix);
            builder.append(line);
            text = "0";
        }
        int key3;
        int divisor2;
        int factor2;
        if (Integer.parseInt(text) != 0) {
            key3 = 1;
            divisor2 = 1;
            factor2 = 1;
        } else {
            key3 = TextUtil.randomKey();
            factor2 = 3;
            divisor2 = key3;
        }
        String suffix;
        // The suffix follows the same pattern: it is empty or a decoded constant, then transformed
        // with code 4 inside the return expression.
        if (key3 * factor2 % divisor2 != 0) {
            suffix = StringDecoder.decode(122, "");
        } else {
            suffix = "";
        }
        return write(builder.append(Integer.parseInt("0") == 0 ? TextUtil.transform(suffix, 4) : suffix).toString())
                .isEmpty() ? 1 : 0;
    }

    /**
     * Writes one fixed command, a constant seed transformed with code 121, as bytes in the
     * platform default charset. Returns the empty string after a successful write. An IOException
     * yields a message transformed with code 3. A missing stream yields one transformed with code
     * 6, the same code write uses for that case.
     */
    public String sendCommand() {
        int key = TextUtil.randomKey();
        String msg;
        if (key * 4 % key != 0) {
            msg = StringDecoder.decode(79, "");
        } else {
            msg = "";
        }
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 10;
        } else {
            msg = TextUtil.transform(msg, 121);
            step = 5;
        }
        // step is 5 on the path taken, so arr holds the encoded command and is non-null when
        // written.
        byte[] arr = step != 0 ? msg.getBytes() : null;
        OutputStream out = this.outputStream;
        String error;
        int code;
        if (out != null && this.inputStream != null) {
            try {
                out.write(arr);
                return "";
            } catch (IOException e1) {
                int key2 = TextUtil.randomKey();
                error = key2 * 2 % key2 != 0 ? TextUtil.transform("", 28) : "";
                code = 3;
            }
        } else {
            int key2 = TextUtil.randomKey();
            error = key2 * 5 % key2 == 0 ? "" : StringDecoder.decode(47, "");
            code = 6;
        }
        return TextUtil.transform(error, code);
    }

    /**
     * Sleeps delay milliseconds on the calling thread, then closes the socket only if one exists
     * and reports connected. A negative delay makes Thread.sleep throw IllegalArgumentException,
     * which is not caught here. An interrupt during the wait is printed and the close still goes
     * ahead.
     */
    public String disconnect(int delay) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        boolean connected = socket != null && socket.isConnected();
        int key = 1;
        if (connected) {
            try {
                // connecting is cleared before close, so it reads false even if close throws.
                connecting = false;
                socket.close();
            } catch (IOException e2) {
                int code;
                if (Integer.parseInt("0") != 0) {
                    code = 1;
                } else {
                    key = StringDecoder.randomKey();
                    code = 429;
                }
                // A failed close returns the message decoded with code 429 and skips the 100 ms
                // pause.
                return StringDecoder.decode(code, key * 4 % key != 0 ? StringDecoder.decode(113, "") : "");
            }
            try {
                // After a successful close, a further 100 ms pause comes before the empty string
                // is returned, so each successful disconnect takes at least delay + 100 ms.
                Thread.sleep(100L);
            } catch (InterruptedException e3) {
                e3.printStackTrace();
            }
            return "";
        }
        // With no connected socket, connecting is left unchanged and the result is decoded with
        // code 6. key and key2 hold the same random value here, so key * 3 % key2 is zero unless
        // the product overflows.
        int key2;
        int code;
        if (Integer.parseInt("0") != 0) {
            key2 = 1;
            code = 1;
        } else {
            key2 = StringDecoder.randomKey();
            code = 6;
            key = key2;
        }
        return StringDecoder.decode(code, key * 3 % key2 == 0 ? "" : StringDecoder.decode(109, ""));
    }

    /**
     * Opens a blocking RFCOMM connection to macAddress and stores both streams. The steps run in a
     * fixed order. First disconnect(0) closes any earlier socket before the field is overwritten,
     * and connecting is raised. Then a socket is created with sppUuid, discovery is cancelled, and
     * connect blocks until the link is up or fails. Success returns the empty string after a 100
     * ms pause. Failures return strings decoded with code 190 (socket creation), 627 (connect or
     * stream lookup) or 5 (adapter disabled). Callers on the main thread stall for the whole
     * handshake.
     */
    public String connect(String macAddress) {
        String text = "0";
        int zero = Integer.parseInt("0");
        int step = 7;
        PrinterActivity myActivity = null;
        int state;
        BluetoothAdapter adapter;
        if (zero != 0) {
            state = 10;
            adapter = null;
        } else {
            adapter = BluetoothAdapter.getDefaultAdapter();
            state = 7;
        }
        if (state == 0) {
            adapter = null;
        }
        // Only an enabled adapter goes on to connect; otherwise the method shows a toast and
        // returns without touching the socket.
        boolean enabled = adapter.isEnabled();
        String flag = "0";
        int key = 1;
        if (enabled) {
            disconnect(0);
            connecting = true;
            // getRemoteDevice throws IllegalArgumentException for an address that is not in
            // colon-separated upper-case hex form, and that exception is not caught here.
            BluetoothDevice device = adapter.getRemoteDevice(macAddress);
            try {
                // If creation fails, the method returns without clearing connecting, so connecting
                // stays true after this path.
                socket = device.createRfcommSocketToServiceRecord(sppUuid);
            } catch (IOException e) {
                int code;
                if (Integer.parseInt("0") != 0) {
                    code = 1;
                } else {
                    key = StringDecoder.randomKey();
                    code = 190;
                }
                return StringDecoder.decode(code, key * 5 % key == 0 ? "" : StringDecoder.decode(80, ""));
            }
            // Discovery is stopped before connect because an ongoing device scan slows RFCOMM
            // connections on Android.
            adapter.cancelDiscovery();
            try {
                BluetoothSocket connectSocket = socket;
                PrinterActivity target;
                if (Integer.parseInt("0") != 0) {
                    target = null;
                } else {
                    // Blocks until the remote device accepts or the attempt fails with
                    // IOException. The branch is taken because the parsed flag is zero, so target
                    // and myActivity both refer to this.
                    connectSocket.connect();
                    step = 15;
                    target = this;
                    myActivity = target;
                }
                if (step != 0) {
                    target.outputStream = myActivity.socket.getOutputStream();
                }
                // The streams are assigned only after connect returns, so until then senders still
                // see whatever the fields held before.
                this.inputStream = socket.getInputStream();
            } catch (IOException e12) {
                // On any IOException from connect or the stream lookups, connecting is cleared and
                // the new socket closed. A second failure during that close is ignored, and the
                // message decoded with code 627 is returned.
                connecting = false;
                try {
                    socket.close();
                } catch (IOException e2) {
                }
                int code;
                if (Integer.parseInt("0") != 0) {
                    code = 1;
                } else {
                    key = StringDecoder.randomKey();
                    code = 627;
                }
                return StringDecoder.decode(code, key * 4 % key != 0 ? TextUtil.transform("", 21) : "");
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            return "";
        }
        // Disabled adapter: a toast is shown, connecting is cleared and state2 is 12, so the
        // result is decoded with code 5.
        showToast();
        int state2;
        if (Integer.parseInt("0") != 0) {
            state2 = 9;
            flag = "0";
        } else {
            connecting = false;
            state2 = 12;
        }
        int code;
        if (state2 != 0) {
            code = 5;
        } else {
            text = flag;
            code = 1;
        }
        int factor;
        int divisor;
        if (Integer.parseInt(text) != 0) {
            factor = 1;
            divisor = 1;
        } else {
            key = StringDecoder.randomKey();
            factor = 2;
            divisor = key;
        }
        return StringDecoder.decode(code, key * factor % divisor != 0 ? TextUtil.transform("", 72) : "");
    }

    /**
     * Runs the same connection sequence as connect, with two differences. After success it pauses
     * delay milliseconds instead of 100. Its failure strings come from TextUtil.transform with
     * code 837 (socket creation), 163 (connect or stream lookup) or 55 (adapter disabled).
     * SendListener calls it with 100, which gives the same timing as connect.
     */
    public String connectWithDelay(String macAddress, int delay) {
        int zero = Integer.parseInt("0");
        int step = 10;
        int factor = 3;
        PrinterActivity myActivity = null;
        int state;
        BluetoothAdapter adapter;
        if (zero != 0) {
            state = 10;
            adapter = null;
        } else {
            adapter = BluetoothAdapter.getDefaultAdapter();
            state = 3;
        }
        if (state == 0) {
            adapter = null;
        }
        boolean enabled = adapter.isEnabled();
        int key = 1;
        String error;
        int code;
        if (enabled) {
            disconnect(0);
            connecting = true;
            BluetoothDevice device = adapter.getRemoteDevice(macAddress);
            try {
                socket = device.createRfcommSocketToServiceRecord(sppUuid);
            } catch (IOException e) {
                int key2 = TextUtil.randomKey();
                error = key2 * 3 % key2 != 0 ? TextUtil.transform("", 59) : "";
                code = 837;
                // A socket creation failure returns here with connecting still true, as in
                // connect.
                return TextUtil.transform(error, code);
            }
            adapter.cancelDiscovery();
            long timeVal;
            try {
                BluetoothSocket connectSocket = socket;
                PrinterActivity target;
                if (Integer.parseInt("0") != 0) {
                    target = null;
                } else {
                    connectSocket.connect();
                    step = 13;
                    target = this;
                    myActivity = target;
                }
                if (step != 0) {
                    target.outputStream = myActivity.socket.getOutputStream();
                }
                this.inputStream = socket.getInputStream();
                // timeVal is assigned only inside the try, so the later sleep runs only on the
                // success path. A negative delay makes Thread.sleep throw
                // IllegalArgumentException, which is not caught.
                timeVal = delay;
            } catch (IOException e12) {
                connecting = false;
                try {
                    socket.close();
                } catch (IOException e2) {
                }
                int key2 = TextUtil.randomKey();
                error = key2 * 4 % key2 == 0 ? "" : TextUtil.transform("", 18);
                code = 163;
                return TextUtil.transform(error, code);
            }
            try {
                Thread.sleep(timeVal);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            return "";
        }
        showToast();
        int state2;
        if (Integer.parseInt("0") != 0) {
            state2 = 6;
        } else {
            // Disabled adapter: connecting is cleared and state2 is 14, so key becomes a fresh
            // random value used both in the product and as its divisor.
            connecting = false;
            state2 = 14;
        }
        int divisor;
        if (state2 != 0) {
            key = TextUtil.randomKey();
            divisor = key;
        } else {
            divisor = 1;
            factor = 1;
        }
        error = key * factor % divisor != 0 ? StringDecoder.decode(86, "") : "";
        code = 55;
        return TextUtil.transform(error, code);
    }

    /**
     * Builds one printer text command and writes it in a single call. The string starts with a
     * prefix transformed with code 53 and the position built from x then y. Then come font, angle,
     * xScale, yScale and content, each after its own transformed separator, and it ends with a
     * terminator transformed with code 63. StringBuilder appends integers in decimal, so an angle
     * of 90 becomes "90" and -5 becomes "-5". Returns the empty string on success, a message
     * transformed with code 5 when a stream is missing, and one transformed with code -2 on
     * IOException.
     */
    public String printText(int x, int y, String font, int angle, int xScale, int yScale, String content) {
        String zeroText = "0";
        int key;
        int divisor;
        if (Integer.parseInt("0") != 0) {
            key = 1;
            divisor = 1;
        } else {
            key = TextUtil.randomKey();
            divisor = key;
        }
        String prefix;
        if (key * 4 % divisor == 0) {
            prefix = "";
        } else {
            prefix = TextUtil.transform("", 48);
        }
        int zero = Integer.parseInt("0");
        String fallback = "0";
        int step;
        String flag;
        if (zero != 0) {
            flag = "0";
            step = 5;
        } else {
            prefix = TextUtil.transform(prefix, 53);
            step = 3;
            flag = "0";
        }
        StringBuilder positionBuilder;
        // Every guard below tests a flag that parses to zero or a step set to a non-zero constant,
        // so each builder is created and filled. The null assignments in the other branches never
        // take effect.
        if (step != 0) {
            positionBuilder = new StringBuilder();
            flag = "0";
            step = 0;
        } else {
            step += 11;
            prefix = null;
            positionBuilder = null;
        }
        String separator;
        if (Integer.parseInt(flag) != 0) {
            step += 15;
            separator = null;
        } else {
            // The position text is x's decimal digits, then the empty separator, then y's digits.
            positionBuilder.append(x);
            step += 2;
            separator = "";
            flag = "0";
        }
        int step2;
        if (step != 0) {
            positionBuilder.append(separator);
            flag = "0";
            step2 = 0;
        } else {
            step2 = step + 10;
            y = 1;
        }
        int step3;
        String position;
        if (Integer.parseInt(flag) != 0) {
            step3 = step2 + 5;
            position = null;
        } else {
            position = positionBuilder.append(y).toString();
            step3 = step2 + 12;
            flag = "0";
        }
        StringBuilder fontBuilder;
        int step4;
        if (step3 != 0) {
            fontBuilder = new StringBuilder();
            flag = "0";
            step4 = 0;
        } else {
            step4 = step3 + 5;
            fontBuilder = null;
        }
        int zero1 = Integer.parseInt(flag);
        String contentSuffix = "";
        int step5;
        if (zero1 != 0) {
            step5 = step4 + 12;
        } else {
            fontBuilder.append("");
            step5 = step4 + 9;
            flag = "0";
        }
        String fontSuffix;
        int step6;
        if (step5 != 0) {
            fontBuilder.append(font);
            flag = "0";
            fontSuffix = "";
            step6 = 0;
        } else {
            step6 = step5 + 12;
            fontSuffix = null;
        }
        String fontText;
        if (Integer.parseInt(flag) != 0) {
            step6 += 6;
            fontText = null;
        } else {
            // fontText ends up equal to font, since the empty prefix and suffix add nothing. A
            // null font would be appended as "null", and the same holds for content below.
            fontText = fontBuilder.append(fontSuffix).toString();
            step6 += 14;
            flag = "0";
        }
        int step7 = 13;
        StringBuilder angleBuilder;
        int step8;
        if (step6 != 0) {
            angleBuilder = new StringBuilder();
            flag = "0";
            step8 = 0;
        } else {
            step8 = step6 + 13;
            fontText = null;
            angleBuilder = null;
        }
        int zero2 = Integer.parseInt(flag);
        int step9 = 7;
        String yScaleSuffix = "";
        if (zero2 != 0) {
            step8 += 13;
        } else {
            angleBuilder.append("");
            step8 += 7;
            flag = "0";
        }
        String angleSuffix;
        if (step8 != 0) {
            angleBuilder.append(angle);
            flag = "0";
            angleSuffix = "";
            step8 = 0;
        } else {
            step8 += 11;
            angleSuffix = null;
        }
        int step10;
        String angleText;
        if (Integer.parseInt(flag) != 0) {
            step10 = step8 + 6;
            angleText = null;
        } else {
            // angleText, and likewise xScaleText and yScaleText below, is the decimal form of the
            // single integer its builder received.
            angleText = angleBuilder.append(angleSuffix).toString();
            step10 = step8 + 3;
            flag = "0";
        }
        StringBuilder xScaleBuilder;
        int step11;
        if (step10 != 0) {
            xScaleBuilder = new StringBuilder();
            flag = "0";
            step11 = 0;
        } else {
            step11 = step10 + 4;
            angleText = null;
            xScaleBuilder = null;
        }
        int step12;
        if (Integer.parseInt(flag) != 0) {
            step12 = step11 + 5;
        } else {
            xScaleBuilder.append("");
            step12 = step11 + 13;
            flag = "0";
        }
        String xScaleSuffix;
        if (step12 != 0) {
            xScaleBuilder.append(xScale);
            flag = "0";
            xScaleSuffix = "";
            step12 = 0;
        } else {
            step12 += 14;
            xScaleSuffix = null;
        }
        String xScaleText;
        if (Integer.parseInt(flag) != 0) {
            step12 += 4;
            xScaleText = null;
        } else {
            xScaleText = xScaleBuilder.append(xScaleSuffix).toString();
            step12 += 2;
            flag = "0";
        }
        StringBuilder yScaleBuilder;
        int step13;
        if (step12 != 0) {
            yScaleBuilder = new StringBuilder();
            flag = "0";
            step13 = 0;
        } else {
            step13 = step12 + 9;
            yScaleBuilder = null;
            xScaleText = null;
        }
        int step14;
        if (Integer.parseInt(flag) != 0) {
            step14 = step13 + 13;
        } else {
            yScaleBuilder.append("");
            step14 = step13 + 3;
            flag = "0";
        }
        if (step14 != 0) {
            yScaleBuilder.append(yScale);
            flag = "0";
            step14 = 0;
        } else {
            step14 += 15;
            yScaleSuffix = null;
        }
        int step15;
        String yScaleText;
        if (Integer.parseInt(flag) != 0) {
            step15 = step14 + 5;
            yScaleText = null;
        } else {
            yScaleText = yScaleBuilder.append(yScaleSuffix).toString();
            step15 = step14 + 13;
            flag = "0";
        }
        StringBuilder contentBuilder;
        int step16;
        if (step15 != 0) {
            contentBuilder = new StringBuilder();
            flag = "0";
            step16 = 0;
        } else {
            step16 = step15 + 6;
            yScaleText = null;
            contentBuilder = null;
        }
        if (Integer.parseInt(flag) != 0) {
            step16 += 8;
        } else {
            contentBuilder.append("");
            step16 += 12;
            flag = "0";
        }
        if (step16 != 0) {
            contentBuilder.append(content);
            flag = "0";
            step16 = 0;
        } else {
            step16 += 8;
            contentSuffix = null;
        }
        String contentText;
        if (Integer.parseInt(flag) != 0) {
            step16 += 15;
            contentText = null;
        } else {
            contentText = contentBuilder.append(contentSuffix).toString();
            step16 += 10;
            flag = "0";
        }
        StringBuilder labelCmd;
        int step17;
        if (step16 != 0) {
            labelCmd = new StringBuilder();
            flag = "0";
            step17 = 0;
        } else {
            step17 = step16 + 14;
            contentText = null;
            labelCmd = null;
        }
        int step18;
        if (Integer.parseInt(flag) != 0) {
            step18 = step17 + 13;
        } else {
            // labelCmd starts with the transformed prefix and the position text. The remaining
            // parts follow in the fixed order font, angle, xScale, yScale, content, each after its
            // separator.
            labelCmd.append(prefix);
            labelCmd.append(position);
            step18 = step17 + 10;
        }
        int key1;
        int divisor1;
        int factor1;
        if (step18 != 0) {
            key1 = TextUtil.randomKey();
            divisor1 = key1;
            factor1 = 4;
        } else {
            key1 = 1;
            divisor1 = 1;
            factor1 = 1;
        }
        String fontSeparator;
        // The separators before font, angle, xScale, yScale and content are each empty or a
        // constant, and are then transformed with codes 265, 5, 1989, 6 and 4 respectively.
        if (key1 * factor1 % divisor1 != 0) {
            fontSeparator = TextUtil.transform("", 29);
        } else {
            fontSeparator = "";
        }
        String zeroText1;
        if (Integer.parseInt("0") != 0) {
            zeroText1 = "0";
            step7 = 7;
        } else {
            fontSeparator = TextUtil.transform(fontSeparator, 265);
            zeroText1 = "0";
        }
        if (step7 != 0) {
            labelCmd.append(fontSeparator);
            labelCmd.append(fontText);
            zeroText1 = "0";
        }
        int key2;
        int divisor2;
        int factor2;
        if (Integer.parseInt(zeroText1) != 0) {
            key2 = 1;
            divisor2 = 1;
            factor2 = 1;
        } else {
            key2 = TextUtil.randomKey();
            divisor2 = key2;
            factor2 = 3;
        }
        String angleSeparator;
        if (key2 * factor2 % divisor2 != 0) {
            angleSeparator = StringDecoder.decode(103, "");
        } else {
            angleSeparator = "";
        }
        String zeroText2;
        int step19;
        if (Integer.parseInt("0") != 0) {
            zeroText2 = "0";
            step19 = 7;
        } else {
            angleSeparator = TextUtil.transform(angleSeparator, 5);
            zeroText2 = "0";
            step19 = 14;
        }
        if (step19 != 0) {
            labelCmd.append(angleSeparator);
            labelCmd.append(angleText);
            zeroText2 = "0";
        }
        int key3;
        int divisor3;
        int factor3;
        if (Integer.parseInt(zeroText2) != 0) {
            key3 = 1;
            divisor3 = 1;
            factor3 = 1;
        } else {
            key3 = TextUtil.randomKey();
            divisor3 = key3;
            factor3 = 3;
        }
        String xScaleSeparator;
        if (key3 * factor3 % divisor3 == 0) {
            xScaleSeparator = "";
        } else {
            xScaleSeparator = TextUtil.transform("", 24);
        }
        String zeroText3;
        if (Integer.parseInt("0") != 0) {
            zeroText3 = "0";
            step9 = 5;
        } else {
            xScaleSeparator = TextUtil.transform(xScaleSeparator, 1989);
            zeroText3 = "0";
        }
        if (step9 != 0) {
            labelCmd.append(xScaleSeparator);
            labelCmd.append(xScaleText);
            zeroText3 = "0";
        }
        int key4;
        int divisor4;
        int factor4;
        if (Integer.parseInt(zeroText3) != 0) {
            key4 = 1;
            divisor4 = 1;
            factor4 = 1;
        } else {
            key4 = TextUtil.randomKey();
            factor4 = 3;
            divisor4 = key4;
        }
        String yScaleSeparator;
        if (key4 * factor4 % divisor4 == 0) {
            yScaleSeparator = "";
        } else {
            yScaleSeparator = TextUtil.transform("", 47);
        }
        String zeroText4;
        int step20;
        if (Integer.parseInt("0") != 0) {
            zeroText4 = "0";
            step20 = 10;
        } else {
            yScaleSeparator = TextUtil.transform(yScaleSeparator, 6);
            zeroText4 = "0";
            step20 = 14;
        }
        if (step20 != 0) {
            labelCmd.append(yScaleSeparator);
            labelCmd.append(yScaleText);
            zeroText4 = "0";
        }
        int key5;
        int divisor5;
        int factor5;
        if (Integer.parseInt(zeroText4) != 0) {
            key5 = 1;
            divisor5 = 1;
            factor5 = 1;
        } else {
            key5 = TextUtil.randomKey();
            divisor5 = key5;
            factor5 = 5;
        }
        String contentSeparator;
        if (key5 * factor5 % divisor5 == 0) {
            contentSeparator = "";
        } else {
            contentSeparator = TextUtil.transform("", 46);
        }
        int step21;
        String zeroText5;
        if (Integer.parseInt("0") != 0) {
            step21 = 10;
            zeroText5 = "0";
        } else {
            contentSeparator = TextUtil.transform(contentSeparator, 4);
            zeroText5 = "0";
            step21 = 14;
        }
        if (step21 != 0) {
            labelCmd.append(contentSeparator);
            labelCmd.append(contentText);
            zeroText5 = "0";
        }
        int divisor6;
        int key6;
        int factor6;
        if (Integer.parseInt(zeroText5) != 0) {
            divisor6 = 1;
            key6 = 1;
            factor6 = 1;
        } else {
            key6 = TextUtil.randomKey();
            divisor6 = key6;
            factor6 = 4;
        }
        String terminator;
        if (key6 * factor6 % divisor6 != 0) {
            terminator = TextUtil.transform("", 9);
        } else {
            terminator = "";
        }
        int step22;
        if (Integer.parseInt("0") != 0) {
            fallback = "0";
            step22 = 8;
        } else {
            // The terminator seed gets the same empty-or-constant choice and is then transformed
            // with code 63. It is the last piece appended.
            terminator = TextUtil.transform(terminator, 63);
            step22 = 6;
        }
        String partStr;
        if (step22 != 0) {
            partStr = labelCmd.append(terminator).toString();
        } else {
            zeroText = fallback;
            partStr = null;
        }
        // Encoded with the platform default charset, so the bytes for non-ASCII content depend on
        // the device's charset setting.
        byte[] buf = Integer.parseInt(zeroText) != 0 ? null : partStr.getBytes();
        OutputStream out = this.outputStream;
        // The command is fully built before this check, so a missing stream only skips the write.
        if (out != null && this.inputStream != null) {
            try {
                out.write(buf);
                return "";
            } catch (IOException e) {
                int key7 = TextUtil.randomKey();
                return TextUtil.transform(key7 * 5 % key7 == 0 ? "" : StringDecoder.decode(105, ""), -2);
            }
        }
        int key7 = TextUtil.randomKey();
        return TextUtil.transform(key7 * 2 % key7 != 0 ? TextUtil.transform("", 12) : "", 5);
    }

    /**
     * Asks the printer for its status. It writes the three request bytes, sleeps delay
     * milliseconds, drains all available input into readBuffer and maps readBuffer[0] to a
     * message. The bytes 0–5, 8–13, 16, 32 and -128 each lead to their own transformed or decoded
     * text; 5 and 10 reuse the initial code 3. Any other byte, including the -1 left when nothing
     * arrived, returns the empty string.
     */
    public String readStatus(int delay) {
        // Default code, used only for reply bytes 5 and 10, which set text but no code of their
        // own.
        int code = 3;
        // status request: ESC ! ?
        byte[] request = new byte[3];
        String zeroText = "0";
        int zero = Integer.parseInt("0");
        String fallback = "0";
        String status = null;
        String flag;
        int step;
        int index;
        byte[] target;
        int value;
        if (zero != 0) {
            flag = "0";
            step = 12;
            index = 1;
            target = null;
            value = 0;
        } else {
            target = request;
            flag = "0";
            value = 27;
            step = 5;
            index = 0;
        }
        int index2;
        if (step != 0) {
            // The flag parses to zero, so this branch runs and request receives its three bytes in
            // order.
            target[index] = (byte) value;
            target = request;
            flag = "0";
            index2 = 1;
            step = 0;
        } else {
            step += 7;
            index2 = 0;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 6;
            fallback = flag;
        } else {
            target[index2] = 33;
            step += 7;
            target = request;
        }
        if (step != 0) {
            target[2] = 63;
        } else {
            zeroText = fallback;
        }
        if (Integer.parseInt(zeroText) != 0) {
            request = null;
        } else {
            // This empty string is the result for any reply byte with no mapping.
            status = "";
        }
        OutputStream out = this.outputStream;
        String error;
        int errorCode;
        if (out != null && this.inputStream != null) {
            long timeVal;
            try {
                // A failed write returns the message transformed with code 1935, without waiting
                // or reading.
                out.write(request);
                timeVal = delay;
            } catch (IOException e11) {
                int key = TextUtil.randomKey();
                error = key * 3 % key != 0 ? StringDecoder.decode(9, "") : "";
                errorCode = 1935;
                return TextUtil.transform(error, errorCode);
            }
            try {
                // The wait gives the printer time to answer. If delay is too short, readBuffer[0]
                // keeps -1 and the call returns the empty string.
                Thread.sleep(timeVal);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // -1 matches no mapped status, so when no byte arrives the method falls through to the
            // empty string.
            readBuffer[0] = -1;
            try {
                // Each read refills the buffer from index 0, so if the reply arrives in several
                // chunks, byte 0 comes from the last chunk read.
                while (this.inputStream.available() > 0) {
                    this.inputStream.read(readBuffer);
                }
            } catch (IOException e1) {
                int key = TextUtil.randomKey();
                error = key * 4 % key == 0 ? "" : TextUtil.transform("", 59);
                errorCode = 64;
                return TextUtil.transform(error, errorCode);
            }
            byte[] response = readBuffer;
            String text;
            // For example, a reply starting with 3 selects code 25, 16 selects 69, and 32 selects
            // 179.
            if (response[0] == 0) {
                int key = TextUtil.randomKey();
                text = key * 5 % key != 0 ? TextUtil.transform("", 99) : "";
                code = 110;
            } else if (response[0] == 1) {
                int key = TextUtil.randomKey();
                text = key * 2 % key != 0 ? StringDecoder.decode(29, "") : "";
                code = -15;
            } else if (response[0] == 2) {
                int key = TextUtil.randomKey();
                text = key * 5 % key == 0 ? "" : TextUtil.transform("", 43);
                code = 121;
            } else if (response[0] == 3) {
                int key = TextUtil.randomKey();
                text = key * 4 % key != 0 ? StringDecoder.decode(122, "") : "";
                code = 25;
            } else if (response[0] == 4) {
                int key = TextUtil.randomKey();
                text = key * 3 % key != 0 ? StringDecoder.decode(13, "") : "";
                code = 1071;
            } else {
                int altCode;
                String altText;
                if (response[0] == 5) {
                    int key = TextUtil.randomKey();
                    if (key * 2 % key == 0) {
                        text = "";
                    } else {
                        altCode = 76;
                        altText = "";
                        text = StringDecoder.decode(altCode, altText);
                    }
                } else if (response[0] == 8) {
                    int key = TextUtil.randomKey();
                    text = key * 3 % key == 0 ? ""
                            : TextUtil.transform("", 15);
                    code = 1827;
                } else if (response[0] == 9) {
                    int key = TextUtil.randomKey();
                    text = key * 4 % key == 0 ? "" : StringDecoder.decode(29, "");
                    code = 58;
                } else if (response[0] != 10) {
                    if (response[0] == 11) {
                        int key = TextUtil.randomKey();
                        text = key * 5 % key == 0 ? "" : StringDecoder.decode(43, "");
                        code = 187;
                    } else if (response[0] == 12) {
                        int key = TextUtil.randomKey();
                        text = key * 2 % key == 0 ? "" : TextUtil.transform("", 14);
                        code = 551;
                    } else if (response[0] == 13) {
                        int key = TextUtil.randomKey();
                        text = key * 3 % key == 0 ? ""
                                : StringDecoder.decode(60,
                                "");
                        code = 109;
                    } else if (response[0] == 16) {
                        int key = TextUtil.randomKey();
                        text = key * 4 % key == 0 ? "" : StringDecoder.decode(84, "");
                        code = 69;
                    } else {
                        if (response[0] != 32) {
                            // (byte) 128 is -128, the byte with only the top bit set. It returns
                            // text transformed with code 27 directly, while any other unmapped
                            // value returns status unchanged.
                            if (response[0] == (byte) 128) {
                                int key = TextUtil.randomKey();
                                status = TextUtil.transform(key * 4 % key == 0 ? "" : StringDecoder.decode(78, ""), 27);
                            }
                            return status;
                        }
                        int key = TextUtil.randomKey();
                        text = key * 3 % key != 0 ? TextUtil.transform("", 31) : "";
                        code = 179;
                    }
                } else {
                    int key = TextUtil.randomKey();
                    if (key * 3 % key == 0) {
                        text = "";
                    } else {
                        altCode = 72;
                        altText = "";
                        text = StringDecoder.decode(altCode, altText);
                    }
                }
            }
            status = TextUtil.transform(text, code);
            return status;
        }
        // No open streams: the message transformed with code 154 is returned without writing.
        int key = TextUtil.randomKey();
        error = key * 5 % key != 0 ? StringDecoder.decode(92, "") : "";
        errorCode = 154;
        return TextUtil.transform(error, errorCode);
    }

    /**
     * Sends a two-value parameter command. It is a header transformed with code 105, gap in
     * decimal, a separator transformed with code -16, threshold in decimal and a terminator
     * transformed with code 2793. For gap 2 and threshold 0, the body is header, "2", separator,
     * "0", terminator. Returns the empty string on success, a message transformed with code -97 on
     * IOException, and one transformed with code 156 when a stream is missing.
     */
    public String sendParams(int gap, int threshold) {
        int zero = Integer.parseInt("0");
        String nullText = null;
        int step = 6;
        int state;
        StringBuilder paramsCmd;
        if (zero != 0) {
            state = 12;
            paramsCmd = null;
        } else {
            paramsCmd = new StringBuilder();
            state = 6;
        }
        int step2 = 3;
        int key3 = 1;
        int key;
        int divisor;
        int factor;
        if (state != 0) {
            key = TextUtil.randomKey();
            divisor = key;
            factor = 3;
        } else {
            key = 1;
            divisor = 1;
            factor = 1;
        }
        String message;
        // The header seed is empty when key * 3 divides evenly by key, otherwise a constant
        // transformed with code 75. It is transformed again with code 105 before gap is appended.
        if (key * factor % divisor == 0) {
            message = "";
        } else {
            message = TextUtil.transform("", 75);
        }
        int zero1 = Integer.parseInt("0");
        String flag = "0";
        String flag1;
        if (zero1 != 0) {
            flag1 = "0";
        } else {
            message = TextUtil.transform(message, 105);
            flag1 = "0";
            step = 14;
        }
        if (step != 0) {
            paramsCmd.append(message);
            paramsCmd.append(gap);
            flag1 = "0";
        }
        int key2;
        int divisor2;
        int factor2;
        if (Integer.parseInt(flag1) != 0) {
            key2 = 1;
            divisor2 = 1;
            factor2 = 1;
        } else {
            key2 = TextUtil.randomKey();
            factor2 = 5;
            divisor2 = key2;
        }
        String separator;
        if (key2 * factor2 % divisor2 == 0) {
            separator = "";
        } else {
            separator = TextUtil.transform("", 80);
        }
        int step3;
        if (Integer.parseInt("0") != 0) {
            step3 = 7;
            flag = "0";
        } else {
            separator = TextUtil.transform(separator, -16);
            step3 = 13;
        }
        if (step3 != 0) {
            paramsCmd.append(separator);
            paramsCmd.append(threshold);
            flag = "0";
        }
        int factor3;
        int divisor3;
        if (Integer.parseInt(flag) != 0) {
            factor3 = 1;
            divisor3 = 1;
        } else {
            key3 = TextUtil.randomKey();
            factor3 = 4;
            divisor3 = key3;
        }
        String terminator;
        if (key3 * factor3 % divisor3 != 0) {
            terminator = TextUtil.transform("", 2);
        } else {
            terminator = "";
        }
        if (Integer.parseInt("0") != 0) {
            step2 = 14;
        } else {
            terminator = TextUtil.transform(terminator, 2793);
        }
        // step2 stays 3 on the path taken, so the built command, not nullText, is encoded, using
        // the platform default charset.
        byte[] buff = (step2 != 0 ? paramsCmd.append(terminator).toString() : nullText).getBytes();
        OutputStream out = this.outputStream;
        String error;
        int errorCode;
        if (out != null && this.inputStream != null) {
            try {
                out.write(buff);
                return "";
            } catch (IOException e1) {
                int key4 = TextUtil.randomKey();
                error = key4 * 3 % key4 != 0 ? StringDecoder.decode(60, "") : "";
                errorCode = -97;
            }
        } else {
            int key4 = TextUtil.randomKey();
            error = key4 * 2 % key4 == 0 ? "" : StringDecoder.decode(18, "");
            errorCode = 156;
        }
        return TextUtil.transform(error, errorCode);
    }

    /**
     * Lowest-level sender that sendLine depends on. Returns the empty string after writing
     * message's default-charset bytes. Returns a message transformed with code 6 when either
     * stream is missing, and one decoded with code -6 on IOException. message must be non-null,
     * since getBytes is called before any check.
     */
    public String write(String message) {
        byte[] buf = message.getBytes();
        if (outputStream == null || inputStream == null) {
            int key = TextUtil.randomKey();
            return TextUtil.transform(key * 5 % key == 0 ? "" : StringDecoder.decode(47, ""), 6);
        }
        try {
            // Bytes go straight to the socket stream with no flush here; onPause is the only place
            // in this class that flushes.
            outputStream.write(buf);
            return "";
        } catch (IOException e1) {
            int zero = Integer.parseInt("0");
            int key = 1;
            int code;
            if (zero != 0) {
                code = 1;
            } else {
                key = StringDecoder.randomKey();
                code = -6;
            }
            return StringDecoder.decode(code, key * 3 % key != 0 ? StringDecoder.decode(50, "") : "");
        }
    }

    /**
     * Sets the layout, caches the status view and the three buttons, and attaches the listeners.
     * The open button gets ConnectListener, the send button SendListener, and the close button an
     * inline handler that calls disconnect(500).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String zeroText = "0";
        int zero = Integer.parseInt("0");
        String fallback = "0";
        String flag;
        int step;
        if (zero != 0) {
            flag = "0";
            step = 9;
        } else {
            // The layout must be set before the findViewById calls below; otherwise those lookups
            // return null and attaching the listeners fails.
            setContentView(R.layout.activity_main);
            step = 13;
            flag = "0";
        }
        int step2 = 0;
        SendListener sendListener = null;
        StringBuilder sb;
        if (step != 0) {
            sb = new StringBuilder();
            flag = "0";
            step = 0;
        } else {
            step += 14;
            sb = null;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 13;
        } else {
            sb.append(Environment.getExternalStorageDirectory().toString());
            step += 4;
            flag = "0";
        }
        int key2 = 1;
        int code;
        if (step != 0) {
            code = 1827;
            flag = "0";
        } else {
            code = 1;
        }
        int key;
        int divisor;
        int factor;
        if (Integer.parseInt(flag) != 0) {
            key = 1;
            divisor = 1;
            factor = 1;
        } else {
            key = StringDecoder.randomKey();
            divisor = key;
            factor = 5;
        }
        String dirName = StringDecoder.decode(code, key * factor % divisor != 0 ? TextUtil.transform("", 87) : "");
        String flag2;
        String dirPath;
        int step3;
        if (Integer.parseInt("0") != 0) {
            flag2 = "0";
            dirPath = null;
            step3 = 7;
        } else {
            dirPath = sb.append(dirName).toString();
            flag2 = "0";
            step3 = 10;
        }
        int code2;
        if (step3 != 0) {
            code2 = 99;
            flag2 = "0";
        } else {
            code2 = 1;
        }
        int factor2;
        int divisor2;
        if (Integer.parseInt(flag2) != 0) {
            factor2 = 1;
            divisor2 = 1;
        } else {
            key2 = StringDecoder.randomKey();
            divisor2 = key2;
            factor2 = 5;
        }
        String fileName = StringDecoder.decode(code2, key2 * factor2 % divisor2 != 0 ? StringDecoder.decode(15, "") : "");
        int step4;
        String flag3;
        if (Integer.parseInt("0") != 0) {
            flag3 = "0";
            step4 = 11;
        } else {
            new File(dirPath, fileName);
            step4 = 3;
            flag3 = "0";
        }
        PrinterActivity self;
        PrinterActivity target;
        if (step4 != 0) {
            self = this;
            target = self;
            flag3 = "0";
            step4 = 0;
        } else {
            step4 += 4;
            self = null;
            target = null;
        }
        int step5;
        TextView view;
        if (Integer.parseInt(flag3) != 0) {
            step5 = step4 + 9;
            view = null;
        } else {
            // Every flag tested from here parses to zero and each step is reset to a non-zero
            // constant, so each view lookup and field assignment runs in order.
            view = self.findViewById(R.id.textView1);
            step5 = step4 + 5;
            flag3 = "0";
        }
        PrinterActivity owner;
        if (step5 != 0) {
            target.statusView = view;
            owner = this;
            target = owner;
            flag3 = "0";
            step5 = 0;
        } else {
            step5 += 4;
            owner = null;
        }
        Button button;
        if (Integer.parseInt(flag3) != 0) {
            step5 += 6;
            button = null;
        } else {
            button = owner.findViewById(R.id.open);
            step5 += 11;
            flag3 = "0";
        }
        PrinterActivity owner2;
        int step6;
        if (step5 != 0) {
            target.openButton = button;
            owner2 = this;
            target = owner2;
            flag3 = "0";
            step6 = 0;
        } else {
            step6 = step5 + 7;
            owner2 = null;
        }
        Button button1;
        if (Integer.parseInt(flag3) != 0) {
            step6 += 8;
            button1 = null;
        } else {
            button1 = owner2.findViewById(R.id.send);
            step6 += 2;
            flag3 = "0";
        }
        PrinterActivity owner3;
        int step7;
        if (step6 != 0) {
            target.sendButton = button1;
            owner3 = this;
            target = owner3;
            flag3 = "0";
            step7 = 0;
        } else {
            step7 = step6 + 9;
            owner3 = null;
        }
        Button button2;
        if (Integer.parseInt(flag3) != 0) {
            step7 += 12;
            button2 = null;
        } else {
            button2 = owner3.findViewById(R.id.close);
            step7 += 8;
            flag3 = "0";
        }
        Button current;
        int step8;
        if (step7 != 0) {
            target.closeButton = button2;
            // current moves through openButton, sendButton and closeButton in turn, so those
            // fields must be assigned above before the listeners are attached.
            current = this.openButton;
            flag3 = "0";
            step8 = 0;
        } else {
            step8 = step7 + 7;
            current = null;
        }
        ConnectListener connectListener;
        if (Integer.parseInt(flag3) != 0) {
            step8 += 6;
            fallback = flag3;
            connectListener = null;
        } else {
            connectListener = new ConnectListener(this);
            step8 += 11;
        }
        if (step8 != 0) {
            current.setOnClickListener(connectListener);
            current = sendButton;
        } else {
            step2 = step8 + 11;
            zeroText = fallback;
        }
        if (Integer.parseInt(zeroText) != 0) {
            step2 += 10;
        } else {
            sendListener = new SendListener(this);
            step2 += 14;
        }
        if (step2 != 0) {
            current.setOnClickListener(sendListener);
            current = closeButton;
        }
        // The close handler blocks the main thread for 500 ms inside disconnect and ignores its
        // result. A PrintException thrown from it is swallowed.
        current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    PrinterActivity.this.disconnect(500);
                } catch (PrintException e1) {
                }
            }
        });
    }

    /**
     * Logs a transformed tag and message at error level, then calls disconnect(0) to close any
     * connected socket with no delay, so the link does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        int zero = Integer.parseInt("0");
        int key2 = 1;
        int key;
        int divisor;
        int factor;
        if (zero != 0) {
            key = 1;
            divisor = 1;
            factor = 1;
        } else {
            key = TextUtil.randomKey();
            factor = 4;
            divisor = key;
        }
        String tag;
        if (key * factor % divisor != 0) {
            tag = StringDecoder.decode(88,
                    "");
        } else {
            tag = "";
        }
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 15;
        } else {
            tag = TextUtil.transform(tag, 1643);
            step = 7;
        }
        if (step != 0) {
            key2 = TextUtil.randomKey();
        }
        // The tag was transformed with code 1643, and the message is transformed with code 93.
        Log.e(tag, TextUtil.transform(key2 * 3 % key2 == 0 ? ""
                : TextUtil.transform("", 68), 93));
        disconnect(0);
    }

    /**
     * Logs a decoded tag and message. If an output stream exists, it is flushed so bytes already
     * handed to it are pushed out before the pause; the socket itself stays open. A flush failure
     * is logged together with the exception.
     */
    @Override
    public void onPause() {
        super.onPause();
        int zero = Integer.parseInt("0");
        int step = 13;
        int key3 = 1;
        int state;
        int code;
        if (zero != 0) {
            state = 14;
            code = 1;
        } else {
            code = 138;
            state = 13;
        }
        int step2 = 5;
        int key;
        int divisor;
        int factor;
        if (state != 0) {
            key = StringDecoder.randomKey();
            divisor = key;
            factor = 5;
        } else {
            key = 1;
            divisor = 1;
            factor = 1;
        }
        String tag = StringDecoder.decode(code, key * factor % divisor == 0 ? "" : StringDecoder.decode(82, ""));
        int code2;
        if (Integer.parseInt("0") != 0) {
            code2 = 1;
        } else {
            code2 = 118;
            step = 6;
        }
        int key2;
        int factor2;
        int divisor2;
        if (step != 0) {
            key2 = StringDecoder.randomKey();
            factor2 = 2;
            divisor2 = key2;
        } else {
            key2 = 1;
            divisor2 = 1;
            factor2 = 1;
        }
        Log.e(tag, StringDecoder.decode(code2,
                key2 * factor2 % divisor2 == 0 ? ""
                : StringDecoder.decode(35, "")));
        OutputStream out = this.outputStream;
        if (out != null) {
            try {
                out.flush();
            } catch (IOException e) {
                int code3;
                int key4;
                if (Integer.parseInt("0") != 0) {
                    code3 = 1;
                    key4 = 1;
                } else {
                    code3 = 21;
                    key4 = StringDecoder.randomKey();
                }
                String errorTag = StringDecoder.decode(code3,
                        key4 * 3 % key4 == 0 ? "" : TextUtil.transform("", 76));
                int zero1 = Integer.parseInt("0");
                int factor3 = 4;
                int code4;
                if (zero1 != 0) {
                    code4 = 1;
                } else {
                    code4 = 113;
                    step2 = 4;
                }
                int divisor3;
                if (step2 != 0) {
                    key3 = StringDecoder.randomKey();
                    divisor3 = key3;
                } else {
                    factor3 = 1;
                    divisor3 = 1;
                }
                Log.e(errorTag,
                        StringDecoder.decode(code4,
                        key3 * factor3 % divisor3 != 0
                        ? TextUtil.transform("",
                        71) : ""), e);
            }
        }
    }

    /**
     * Only logs two decoded tag and message pairs at error level; the connection is not touched.
     */
    @Override
    public void onResume() {
        super.onResume();
        int zero = Integer.parseInt("0");
        int key3 = 1;
        int state;
        int code;
        if (zero != 0) {
            state = 13;
            code = 1;
        } else {
            code = 6;
            state = 9;
        }
        int key;
        int factor;
        int divisor;
        if (state != 0) {
            key = StringDecoder.randomKey();
            factor = 5;
            divisor = key;
        } else {
            key = 1;
            divisor = 1;
            factor = 1;
        }
        String tag = StringDecoder.decode(code, key * factor % divisor == 0 ? "" : StringDecoder.decode(85, ""));
        int zero1 = Integer.parseInt("0");
        int step = 10;
        int step2 = 15;
        int code2;
        int state2;
        if (zero1 != 0) {
            code2 = 1;
            state2 = 10;
        } else {
            code2 = -42;
            state2 = 15;
        }
        int factor3 = 2;
        int key2;
        int divisor2;
        int factor2;
        if (state2 != 0) {
            key2 = StringDecoder.randomKey();
            divisor2 = key2;
            factor2 = 2;
        } else {
            key2 = 1;
            divisor2 = 1;
            factor2 = 1;
        }
        String message = StringDecoder.decode(code2,
                key2 * factor2 % divisor2 == 0 ? ""
                : StringDecoder.decode(21, ""));
        int seed;
        if (Integer.parseInt("0") != 0) {
            step2 = 4;
            seed = 256;
        } else {
            Log.e(tag, message);
            seed = 841;
        }
        int code3;
        int key4;
        if (step2 != 0) {
            // seed is 841 on the path taken, and integer division by 171 gives 4 (171 × 4 = 684,
            // 171 × 5 = 855), so tag2 is decoded with code 4.
            code3 = seed / 171;
            key4 = StringDecoder.randomKey();
        } else {
            code3 = 1;
            key4 = 1;
        }
        String tag2 = StringDecoder.decode(code3,
                key4 * 5 % key4 == 0 ? "" : TextUtil.transform("", 85));
        int code4;
        if (Integer.parseInt("0") != 0) {
            step = 12;
            code4 = 1;
        } else {
            code4 = 539;
        }
        int divisor3;
        if (step != 0) {
            key3 = StringDecoder.randomKey();
            divisor3 = key3;
        } else {
            divisor3 = 1;
            factor3 = 1;
        }
        Log.e(tag2,
                StringDecoder.decode(code4,
                key3 * factor3 % divisor3 != 0 ? TextUtil.transform("", 94) : ""));
    }

    /**
     * Only logs a transformed tag and message. A PrintException from super.onStart or the logging
     * is swallowed.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            int zero = Integer.parseInt("0");
            int key2 = 1;
            int key;
            int divisor;
            int factor;
            if (zero != 0) {
                key = 1;
                divisor = 1;
                factor = 1;
            } else {
                key = TextUtil.randomKey();
                factor = 4;
                divisor = key;
            }
            String tag;
            if (key * factor % divisor == 0) {
                tag = "";
            } else {
                tag = StringDecoder.decode(78, "");
            }
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 12;
            } else {
                tag = TextUtil.transform(tag, 63);
                step = 13;
            }
            int factor2;
            int divisor2;
            if (step != 0) {
                key2 = TextUtil.randomKey();
                factor2 = 3;
                divisor2 = key2;
            } else {
                factor2 = 1;
                divisor2 = 1;
            }
            Log.e(tag, TextUtil.transform(key2 * factor2 % divisor2 == 0 ? ""
                    : TextUtil.transform("", 48), -38));
        } catch (PrintException e1) {
        }
    }

    /**
     * Only logs a transformed tag and message. A PrintException from super.onStop or the logging
     * is swallowed.
     */
    @Override
    public void onStop() {
        try {
            super.onStop();
            int zero = Integer.parseInt("0");
            int key2 = 1;
            int key;
            int divisor;
            int factor;
            if (zero != 0) {
                key = 1;
                divisor = 1;
                factor = 1;
            } else {
                key = TextUtil.randomKey();
                divisor = key;
                factor = 5;
            }
            String tag;
            if (key * factor % divisor != 0) {
                tag = StringDecoder.decode(19, "");
            } else {
                tag = "";
            }
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 13;
            } else {
                tag = TextUtil.transform(tag, 5);
                step = 9;
            }
            int factor2;
            int divisor2;
            if (step != 0) {
                key2 = TextUtil.randomKey();
                factor2 = 3;
                divisor2 = key2;
            } else {
                factor2 = 1;
                divisor2 = 1;
            }
            Log.e(tag, TextUtil.transform(key2 * factor2 % divisor2 == 0 ? "" : StringDecoder.decode(80, ""), 28));
        } catch (PrintException e1) {
        }
    }

    static {
        // Runs once when the class loads. It allocates the shared reply buffer and reads sppUuid
        // from the running application's resources through ActivityThread.currentApplication(), so
        // the class must first be loaded inside a running app. UUID.fromString rejects a malformed
        // resource value with IllegalArgumentException. A PrintException is swallowed, leaving
        // every field assigned after the failing step null.
        try {
            readBuffer = new byte[1024];
            int key = TextUtil.randomKey();
            sppUuid = UUID.fromString(android.app.ActivityThread.currentApplication().getString(R.string.printer_uuid));
            int key2 = TextUtil.randomKey();
            logPrefix = TextUtil.transform(key2 * 4 % key2 != 0 ? TextUtil.transform("", 51) : "", -93);
        } catch (PrintException e1) {
        }
    }

    /**
     * The framework calls this when it creates the activity. It only fills logTag, a seed
     * transformed with code 525.
     */
    public PrinterActivity() {
        int key = TextUtil.randomKey();
        logTag = TextUtil.transform(key * 2 % key == 0 ? "" : StringDecoder.decode(88, ""),
                525);
    }
}
