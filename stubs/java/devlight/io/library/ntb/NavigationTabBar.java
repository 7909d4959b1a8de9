// Stand-in for NavigationTabBar (not served): a plain View, the app only declares it.
package devlight.io.library.ntb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NavigationTabBar extends View {

    public NavigationTabBar(Context context) {
        super(context);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
