package and.mms.ezhuthani;

import android.app.Activity;
import android.os.Bundle;

/**
 * Phonetic help: shows how Tamil is typed on the phonetic layout, by sound in English letters.
 */
public class HowToUsePhonetic extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds all the help text; this screen has no other behaviour.
        setContentView(R.layout.how_to_use_phonetic);
    }
}
