package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // utilcode normally initialises itself through a provider in its AAR manifest, which this
        // build does not merge.
        Utils.init(this);
    }
}
