package quiz.app.core.ui;

import androidx.fragment.app.Fragment;

import app.AppConfig;

/**
 * The base of the app's screens; each registers with AppConfig.objects.
 */
public class BaseFragment extends Fragment {
    public BaseFragment() {
        // Every instance is put in AppConfig.objects at construction, even one never shown.
        AppConfig.objects.put(this, Boolean.TRUE);
    }
}
