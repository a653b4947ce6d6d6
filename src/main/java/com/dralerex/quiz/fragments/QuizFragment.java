package com.dralerex.quiz.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.dralerex.quiz.QuizActivity;
import com.dralerex.uspresidentsquiz.R;

import app.quiz.core.questions.BaseQuiz;
import app.quiz.core.questions.DataEntry;
import app.quiz.core.questions.Question;
import app.quiz.core.questions.Question.QuestionOption;
import app.quiz.mode.Hints;
import app.text.TextFormatter;

/**
 * A screen that plays a quiz mode: on start it moves on from a finished question and shows the
 * current one; "next" asks the next one. Shared here: lives and game over, a timed mode's
 * countdown, hints, the status line (text_status), the buttons button_hint and button_next, and
 * the activity's progress bar.
 */
public abstract class QuizFragment extends ModeFragment {
    /**
     * Ticks run on the main thread, so they may touch views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable is kept, so removeCallbacks in onPause finds what was posted.
     */
    public final Runnable tick = this::tick;
    public BaseQuiz quiz;
    public Question question;

    public QuizFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Fills the screen's views for the current question.
     */
    public abstract void showQuestion(View root);

    /**
     * Spends a hint on the current question; the hint button calls it when canHint allows.
     */
    public void useHint() {
    }

    public boolean canHint() {
        return !question.finished;
    }

    /**
     * A tap on the choice view at index; see showChoices.
     */
    public void choose(View choice, int index) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quiz = (BaseQuiz) mode;
        // A recreated screen keeps the running game as it is
        if (savedInstanceState == null)
            quiz.prepareForStart();
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        View next = root.findViewById(R.id.button_next);
        if (next != null)
            next.setOnClickListener(v -> next());
        View hint = root.findViewById(R.id.button_hint);
        if (hint != null)
            hint.setOnClickListener(v -> {
                useHint();
                // Refreshes after the hint whether or not one was spent, updating the counts and
                // buttons.
                refresh();
            });
        show();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        // The countdown restarts on every resume and stops in onPause, so paused time is not
        // counted.
        if (quiz.isTimed())
            handler.postDelayed(tick, 1000);
    }

    @Override
    public void onPause() {
        // Stopped first, so no tick runs while the screen is away; the progress bar is hidden.
        handler.removeCallbacks(tick);
        ((QuizActivity) requireActivity()).showProgress(0, 0);
        super.onPause();
    }

    public void show() {
        question = quiz.getCurrentQuestion();
        showQuestion(requireView());
        refresh();
    }

    public void next() {
        quiz.nextQuestion();
        show();
    }

    /**
     * Brings the status line, the buttons and the progress bar up to date.
     */
    public void refresh() {
        View root = requireView();
        TextView status = root.findViewById(R.id.text_status);
        if (status != null) {
            String text = quiz.getMaxLives() > 0 ? getString(R.string.status_lives, quiz.lives) : "";
            // Seconds left, rounded down: a limit of 60000 ms with 12000 spent shows 48.
            if (quiz.isTimed())
                text += "   " + getString(R.string.status_time, (quiz.target.timeLimit - quiz.totalTime) / 1000);
            status.setText(text);
        }
        View hint = root.findViewById(R.id.button_hint);
        if (hint != null) {
            hint.setVisibility(question.options.contains(QuestionOption.SHOW_HINTS) ? View.VISIBLE : View.GONE);
            // Enabled while the question still has its own hints or the player has at least one.
            hint.setEnabled(canHint() && (question.hintCount > 0 || Hints.instance.hasHints(1)));
        }
        // Next is only on offer once the question is finished.
        View next = root.findViewById(R.id.button_next);
        if (next != null)
            next.setEnabled(question.finished);
        ((QuizActivity) requireActivity()).showProgress(quiz.progress, quiz.getTotalQuestions());
    }

    /**
     * Counts a second of a timed mode; at its time limit the game is over.
     */
    public void tick() {
        quiz.totalTime += 1000;
        if (quiz.totalTime >= quiz.target.timeLimit)
            gameOver(R.string.time_up);
        else
            refresh();
        // Reposted in every case, so the countdown keeps going after gameOver has restarted the
        // mode.
        handler.postDelayed(tick, 1000);
    }

    /**
     * Scores an answer: the rating moves, a right one may earn a hint, a wrong one costs a life.
     */
    public void answered(boolean right) {
        quiz.adjustRating(question, right ? -1 : 1);
        if (right && question.options.contains(QuestionOption.BONUS_HINTS_FOR_CORRECT_ANSWER))
            Hints.instance.addHints(1);
        // Lives count only when the mode has a maximum; the life goes before the check, so a wrong
        // answer at 1 life ends the game.
        if (!right && quiz.getMaxLives() > 0 && --quiz.lives <= 0)
            gameOver(R.string.game_over);
        else
            refresh();
    }

    /**
     * The game is over: a message with the score, then the mode starts again; its best stays.
     */
    public void gameOver(int messageRes) {
        Toast.makeText(requireContext(), getString(messageRes, quiz.progress), Toast.LENGTH_LONG).show();
        // Reset before show, so the question shown is the first of a new game.
        quiz.resetState();
        show();
    }

    /**
     * Takes a hint: the question's own first, then one of the player's; false when none is left.
     */
    public boolean spendHint() {
        if (question.hintCount > 0)
            question.hintCount--;
        else if (Hints.instance.hasHints(1))
            Hints.instance.addHints(-1);
        else
            return false;
        return true;
    }

    /**
     * One view per entry of the question, each showing its answer field, stacked in choices; a tap
     * calls choose.
     */
    public void showChoices(ViewGroup choices) {
        choices.removeAllViews();
        // Children are added in entry order, so a child's index is the entry index choose gets.
        for (int i = 0; i < question.entryCount(); i++) {
            final int index = i;
            View choice = fieldView(question.entryAt(i), question.answer);
            choice.setOnClickListener(v -> choose(v, index));
            // Height 0 with weight 1: every choice gets an equal share of the height.
            choices.addView(choice, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /**
     * Colours a choice as right or wrong; it can no longer be chosen.
     */
    public void mark(View choice, boolean right) {
        choice.setBackgroundColor(right ? 0xFFA5D6A7 : 0xFFEF9A9A);
        // Disabled, so wrongChoice skips marked choices too.
        choice.setEnabled(false);
    }

    public void showField(ViewGroup holder, DataEntry entry, String field) {
        holder.removeAllViews();
        holder.addView(fieldView(entry, field));
    }

    /**
     * A view showing an entry's field: its picture, or its text.
     */
    public View fieldView(DataEntry entry, String field) {
        // Field type 1 shows as a picture; any other type as formatted text.
        if (entry.getFieldType(field) == 1) {
            ImageView image = new ImageView(requireContext());
            setImage(entry.getResource(field), image, true);
            return image;
        }
        TextView text = new TextView(requireContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(20);
        text.setText(TextFormatter.formatText(requireContext(), entry.getResource(field)));
        return text;
    }

    /**
     * Loads a drawable into the view at its original size, fading in when crossFade is set.
     */
    public void setImage(int resourceId, ImageView view, boolean crossFade) {
        // SIZE_ORIGINAL: Glide does not downsample to the view's size.
        RequestBuilder<Drawable> request = Glide.with(this).load(resourceId).override(Target.SIZE_ORIGINAL);
        (crossFade ? request.transition(DrawableTransitionOptions.withCrossFade()) : request).into(view);
    }
}
