package net.mivorio.dev333687.app339307;

import android.content.Context;

/**
 * Gives the class names of the sections that the dashboard opens.
 */
public interface ClassNamesProvider {
    /**
     * DashboardAdapter makes one cell per entry of this array.
     */
    String[] getClassNamesArray(Context context);
}
