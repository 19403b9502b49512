// Stands in for the native remote-desktop library and the desktop behind it.
package rdp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class RemoteDesktop {
    private final String host;
    private final int port;

    public RemoteDesktop(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public Bitmap connect(int width, int height, String... credentials) {
        if (host == null || host.isEmpty()) {
            throw new IllegalArgumentException("No host");
        }
        if (port < 1 || port > 65535) {
            throw new IllegalArgumentException("Bad port: " + port);
        }
        for (String credential : credentials) {
            if (credential == null || credential.isEmpty()) {
                throw new IllegalArgumentException("Login failed");
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0, 120, 215));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(20, 30, 50));
        canvas.drawRect(0, height - height / 20 - 1, width, height, paint);
        return bitmap;
    }
}
