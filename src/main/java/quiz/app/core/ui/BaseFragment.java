package quiz.app.core.ui;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's screens.
 */
public class BaseFragment extends Fragment {
}
