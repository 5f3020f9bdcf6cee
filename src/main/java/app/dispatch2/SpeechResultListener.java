/*
 * Callback contract that receives speech alternatives as three lists and results as one list.
 */
package app.dispatch2;

import java.util.List;

public interface SpeechResultListener {
    void onAlternatives(List list, List list2, List list3);

    void onResults(List list);
}
