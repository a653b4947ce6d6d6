/*
 * Base class for JSON load, save and progress-reset hooks tied to a ModeInfo target; every hook is
 * an empty default that subclasses override.
 */
package app.quiz.mode;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCallback<T extends ModeInfo>
{
    public final transient T target;

    public JsonCallback(T target)
    {
        this.target = target;
    }

    public void onLoad(JSONObject json)
    {
    }

    public void resetProgress()
    {
    }

    public void onSave(JSONObject json) throws JSONException
    {
    }
}
