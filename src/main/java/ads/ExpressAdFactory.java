/*
 * Contract for building an express ad that renders into a given container view.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

public interface ExpressAdFactory {

    ExpressAd createExpressAd(String adsenseId, int type, Activity activity, ViewGroup container);
}
