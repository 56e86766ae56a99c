/*
 * Starts the platform speech recogniser when its button is tapped, asking for free-form
 * recognition. If no installed app can handle the request, a short toast appears instead of a
 * crash. The activity passed in both launches the request and later receives the spoken result.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils.Mosaic_Add_Text_Activity;

/** Speech button: asks the recogniser for text; onActivityResult reads request code 41. */
public class SpeechClickListener implements View.OnClickListener {
    public final Mosaic_Add_Text_Activity activity;

    public SpeechClickListener(Mosaic_Add_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The free-form model lets the user speak any phrase, and the recogniser intent expects a
        // language model to be given.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // startActivityForResult sends the outcome back to this same activity, so its result
            // handler must check the same request code.
            activity.startActivityForResult(intent, 41);
        } catch (ActivityNotFoundException e) {
            // no recogniser installed
            Toast.makeText(activity, "Speech input is not supported on this device", Toast.LENGTH_SHORT).show();
        }
    }
}
