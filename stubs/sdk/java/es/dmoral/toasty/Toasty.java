// Stand-in for Toasty (es.dmoral.toasty): the plain "normal" toast, with no icon or tint.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {

    private Toasty() {
    }

    /**
     * Plain system toast, not Toasty's styling.
     */
    public static Toast normal(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
