/*
 * Forwards activity lifecycle calls to a static set of optional ad handlers and picks a fallback
 * panel when asked. dispatchCreate, dispatchStart and dispatchResume each call one hook on every
 * non-null handler in a fixed order, while checkStart and checkResume only read the fields. As the
 * FallbackListener, getNextFallbackNetwork advances a shared index, scans from it for a panel,
 * marks the chosen panel active with this manager as its listener and binds it to a view already
 * present in the given layout. resetFallbackIndex puts the index back to 0. All state is static,
 * so every instance shares one index and one set of handlers.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements FallbackListener {
    /**
     * Compile-time constant; the scan in getNextFallbackNetwork can choose a panel only while it
     * is true.
     */
    private static final boolean debugFlag = false;
    private static final boolean auxFlag = false;
    /**
     * Evaluates to 9 whether debugFlag is true (max of 1 and 9) or false (max of 0 and 9); the
     * scan gives up once its index passes this bound.
     */
    private static final int maxFallbackIndex = Math.max(debugFlag ? 1 : 0, 9);
    private static int firstSlotIndex = -1;
    private static int secondSlotIndex = -1;
    private static int thirdSlotIndex = -1;
    private static int fourthSlotIndex = -1;
    private static int fifthSlotIndex = -1;
    private static int sixthSlotIndex = 0;
    private static int seventhSlotIndex = -1;
    private static int eighthSlotIndex = -1;
    private static int ninthSlotIndex = -1;
    private static int tenthSlotIndex = -1;
    private static int eleventhSlotIndex = -1;
    private static int twelfthSlotIndex = -1;
    private static int thirteenthSlotIndex = -1;
    private static int fourteenthSlotIndex = -1;
    private static int fifteenthSlotIndex = -1;
    private static int sixteenthSlotIndex = -1;
    private static int seventeenthSlotIndex = -1;
    private static int eighteenthSlotIndex = -1;
    private static int nineteenthSlotIndex = -1;
    private static int twentiethSlotIndex = -1;
    private static int twentyFirstSlotIndex = -1;
    private static int twentySecondSlotIndex = -1;
    private static int twentyThirdSlotIndex = -1;
    private static int twentyFourthSlotIndex = -1;
    private static int twentyFifthSlotIndex = -1;
    private static int twentySixthSlotIndex = -1;
    private static int twentySeventhSlotIndex = -1;
    private static int twentyEighthSlotIndex = -1;
    private static boolean pendingFlag = false;
    /**
     * Static and starting at 0, so every instance shares it; getNextFallbackNetwork raises it by
     * one on each call with a non-null view, whether or not a panel is found.
     */
    private static int currentFallbackIndex;
    /**
     * The handler fields are private and start null. The only assignment in this class creates
     * noopHandlerTwo on demand, and every dispatch method checks each field for null before
     * calling it.
     */
    private static PrimaryNetwork primaryNetwork = null;

    private static NoopHandlerOne noopHandlerOne = null;

    private static NoopHandlerTwo noopHandlerTwo = null;

    private static NoopHandlerThree noopHandlerThree = null;

    private static NoopHandlerFour noopHandlerFour = null;

    private static QuaternaryNetwork quaternaryNetwork = null;

    private static NoopHandlerFive noopHandlerFive = null;

    private static NoopHandlerSix noopHandlerSix = null;

    private static NoopHandlerSeven noopHandlerSeven = null;

    private static SenaryNetwork senaryNetwork = null;

    private static SeptenaryNetwork septenaryNetwork = null;

    private static DenaryNetwork denaryNetwork = null;

    private static UndenaryNetwork undenaryNetwork = null;

    private static NullAdPanel nullAdPanel = null;

    /**
     * Calls onCreate on each non-null handler in this order: primary, three, four, quaternary,
     * one, two, senary, septenary, five, the null panel, six, denary, undenary, seven.
     * dispatchStart and dispatchResume use the same order, so a new handler needs a matching entry
     * in all three and in checkStart and checkResume.
     */
    static void dispatchCreate(final Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onCreate(activity);
        }
        if (noopHandlerThree != null) {
            noopHandlerThree.onCreate(activity);
        }
        if (noopHandlerFour != null) {
            noopHandlerFour.onCreate(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onCreate(activity);
        }
        if (noopHandlerOne != null) {
            noopHandlerOne.onCreate(activity);
        }
        if (noopHandlerTwo != null) {
            noopHandlerTwo.onCreate(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.onCreate(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.onCreate(activity);
        }
        if (noopHandlerFive != null) {
            noopHandlerFive.onCreate(activity);
        }
        if (nullAdPanel != null) {
            nullAdPanel.onCreate(activity);
        }
        if (noopHandlerSix != null) {
            noopHandlerSix.onCreate(activity);
        }
        if (denaryNetwork != null) {
            denaryNetwork.onCreate(activity);
        }
        if (undenaryNetwork != null) {
            undenaryNetwork.onCreate(activity);
        }
        if (noopHandlerSeven != null) {
            noopHandlerSeven.onCreate(activity);
        }
    }

    // None of the current networks needs work at this point.
    static void checkStart() {
        // Each branch copies the field into a local and then discards it, so a call changes no
        // state and can be made at any point in the lifecycle.
        if (primaryNetwork != null) {
            final PrimaryNetwork network = primaryNetwork;
        }
        if (noopHandlerThree != null) {
            final NoopHandlerThree network = noopHandlerThree;
        }
        if (noopHandlerFour != null) {
            final NoopHandlerFour network = noopHandlerFour;
        }
        if (quaternaryNetwork != null) {
            final QuaternaryNetwork network = quaternaryNetwork;
        }
        if (noopHandlerOne != null) {
            final NoopHandlerOne network = noopHandlerOne;
        }
        if (noopHandlerTwo != null) {
            final NoopHandlerTwo network = noopHandlerTwo;
        }
        if (senaryNetwork != null) {
            final SenaryNetwork network = senaryNetwork;
        }
        if (septenaryNetwork != null) {
            final SeptenaryNetwork network = septenaryNetwork;
        }
        if (noopHandlerFive != null) {
            final NoopHandlerFive network = noopHandlerFive;
        }
        if (nullAdPanel != null) {
            final NullAdPanel network = nullAdPanel;
        }
        if (noopHandlerSix != null) {
            final NoopHandlerSix network = noopHandlerSix;
        }
        if (denaryNetwork != null) {
            final DenaryNetwork network = denaryNetwork;
        }
        if (undenaryNetwork != null) {
            final UndenaryNetwork network = undenaryNetwork;
        }
        if (noopHandlerSeven != null) {
            final NoopHandlerSeven network = noopHandlerSeven;
        }
    }

    /**
     * Same traversal as dispatchCreate but calls onStart; for the null panel this reaches
     * AdPanel's empty default.
     */
    static void dispatchStart(final Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onStart(activity);
        }
        if (noopHandlerThree != null) {
            noopHandlerThree.onStart(activity);
        }
        if (noopHandlerFour != null) {
            noopHandlerFour.onStart(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onStart(activity);
        }
        if (noopHandlerOne != null) {
            noopHandlerOne.onStart(activity);
        }
        if (noopHandlerTwo != null) {
            noopHandlerTwo.onStart(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.onStart(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.onStart(activity);
        }
        if (noopHandlerFive != null) {
            noopHandlerFive.onStart(activity);
        }
        if (nullAdPanel != null) {
            nullAdPanel.onStart(activity);
        }
        if (noopHandlerSix != null) {
            noopHandlerSix.onStart(activity);
        }
        if (denaryNetwork != null) {
            denaryNetwork.onStart(activity);
        }
        if (undenaryNetwork != null) {
            undenaryNetwork.onStart(activity);
        }
        if (noopHandlerSeven != null) {
            noopHandlerSeven.onStart(activity);
        }
    }

    // None of the current networks needs work at this point.
    static void checkResume() {
        // Like checkStart, this reads each field without acting on it, so a call has no effect.
        if (primaryNetwork != null) {
            final PrimaryNetwork network = primaryNetwork;
        }
        if (noopHandlerThree != null) {
            final NoopHandlerThree network = noopHandlerThree;
        }
        if (noopHandlerFour != null) {
            final NoopHandlerFour network = noopHandlerFour;
        }
        if (quaternaryNetwork != null) {
            final QuaternaryNetwork network = quaternaryNetwork;
        }
        if (noopHandlerOne != null) {
            final NoopHandlerOne network = noopHandlerOne;
        }
        if (noopHandlerTwo != null) {
            final NoopHandlerTwo network = noopHandlerTwo;
        }
        if (senaryNetwork != null) {
            final SenaryNetwork network = senaryNetwork;
        }
        if (septenaryNetwork != null) {
            final SeptenaryNetwork network = septenaryNetwork;
        }
        if (noopHandlerFive != null) {
            final NoopHandlerFive network = noopHandlerFive;
        }
        if (nullAdPanel != null) {
            final NullAdPanel network = nullAdPanel;
        }
        if (noopHandlerSix != null) {
            final NoopHandlerSix network = noopHandlerSix;
        }
        if (denaryNetwork != null) {
            final DenaryNetwork network = denaryNetwork;
        }
        if (undenaryNetwork != null) {
            final UndenaryNetwork network = undenaryNetwork;
        }
        if (noopHandlerSeven != null) {
            final NoopHandlerSeven network = noopHandlerSeven;
        }
    }

    /**
     * Forwards onResume in the order dispatchCreate uses; a handler that is still null is skipped,
     * not created here.
     */
    static void dispatchResume(final Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onResume(activity);
        }
        if (noopHandlerThree != null) {
            noopHandlerThree.onResume(activity);
        }
        if (noopHandlerFour != null) {
            noopHandlerFour.onResume(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onResume(activity);
        }
        if (noopHandlerOne != null) {
            noopHandlerOne.onResume(activity);
        }
        if (noopHandlerTwo != null) {
            noopHandlerTwo.onResume(activity);
        }
        if (senaryNetwork != null) {
            senaryNetwork.onResume(activity);
        }
        if (septenaryNetwork != null) {
            septenaryNetwork.onResume(activity);
        }
        if (noopHandlerFive != null) {
            noopHandlerFive.onResume(activity);
        }
        if (nullAdPanel != null) {
            nullAdPanel.onResume(activity);
        }
        if (noopHandlerSix != null) {
            noopHandlerSix.onResume(activity);
        }
        if (denaryNetwork != null) {
            denaryNetwork.onResume(activity);
        }
        if (undenaryNetwork != null) {
            undenaryNetwork.onResume(activity);
        }
        if (noopHandlerSeven != null) {
            noopHandlerSeven.onResume(activity);
        }
    }

    /**
     * The body is empty, so a call does nothing.
     */
    static void noop() {
    }

    @Override
    public final void resetFallbackIndex() {
        final String message = "resetting mCurrentFallbackIndex from " + currentFallbackIndex + " to 0";
        // The next getNextFallbackNetwork call then starts its scan at index 1; because the field
        // is static, the reset applies to every instance.
        FallbackAdManager.currentFallbackIndex = 0;
    }

    /**
     * With a null view the call returns at once and leaves the index unchanged.
     */
    @Override
    public final void getNextFallbackNetwork(final Activity activity, final View view) {
        if (view != null) {
            final String indexMessage = "getNextFallbackNetwork - mCurrentFallbackIndex is: " + currentFallbackIndex;
            final String startMessage = "getNextFallbackNetwork starting from: " + (currentFallbackIndex + 1);
            // The index is stored as old + 1 before the scan, and later increments of n inside the
            // loop are not written back. Starting from 0, the stored index becomes 1 even if the
            // scan runs on to 10.
            int n = currentFallbackIndex + 1;
            currentFallbackIndex = n;
            AdPanel adPanel;
            // Only index -1 maps to a network, and only while debugFlag is set.
            while (true) {
                // Ends the scan with no panel once n passes maxFallbackIndex; a scan starting at 1
                // stops here when n reaches 10.
                if (n > maxFallbackIndex) {
                    adPanel = null;
                    break;
                }
                // While debugFlag is false this condition holds for every n, so each index is
                // skipped: n goes 1, 2 and so on up to 10, and the loop exits through the bound
                // check with adPanel null.
                if (!debugFlag || n != -1) {
                    n++;
                    continue;
                }
                // The panel is created on first use and kept in the static field, so later choices
                // reuse the same instance, which from then on also receives the dispatch calls.
                if (noopHandlerTwo == null) {
                    noopHandlerTwo = new NoopHandlerTwo();
                }
                adPanel = noopHandlerTwo;
                final String choiceMessage = "chose LeadBolt, index: " + n;
                break;
            }
            // Gives the chosen panel a reference to this manager and marks it active; both happen
            // only when the scan chose a panel.
            if (adPanel != null) {
                adPanel.listener = this;
                adPanel.active = true;
            }
            if (adPanel != null) {
                // The panel's layout id is used as a view id, so binding happens only when the
                // given layout already contains a view with that id; no inflation takes place
                // here.
                final View adView = view.findViewById(adPanel.getLayoutId());
                if (adView != null) {
                    // onInflated binds the existing view; when no view matches, nothing is bound
                    // and the method ends the same way.
                    adPanel.onInflated(activity, adView);
                    return;
                }
            }
        }
    }
}
