package q.rorbin.badgeview;

import android.view.View;

/**
 * Stand-in for the BadgeView library: the badge calls this app makes. Every setter returns the
 * badge so calls can be chained.
 */
public interface Badge {

    /** 0 hides the badge; a positive number is shown. */
    Badge setBadgeNumber(int number);

    /** Corner of the target, as Gravity flags (e.g. END | TOP). */
    Badge setBadgeGravity(int gravity);

    /** Distance of the badge from the target's edges given by the gravity, in dp or px. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Number text size in sp or px; 0 draws a plain dot. */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** true shows the exact number, false caps it at "99+". */
    Badge setExactMode(boolean isExact);

    /** Draws the badge over the given view; a view holds at most one badge. */
    Badge bindTarget(View target);
}
