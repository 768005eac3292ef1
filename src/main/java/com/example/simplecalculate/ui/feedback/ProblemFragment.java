/*
 * Shows a problem page whose toolbar navigation and four buttons all go to FeedbackNavListener
 * with codes 0 to 4. The toolbar is set up through the hosting FeedbackActivity, so hosting this
 * fragment in any other activity makes the cast throw ClassCastException.
 */
package com.example.simplecalculate.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.FeedbackActivity;

public class ProblemFragment extends Fragment {

    public Toolbar toolbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflation happens here; views are looked up in onViewCreated, once the returned
        // view belongs to the fragment.
        return inflater.inflate(R.layout.fragment_problem, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        toolbar = view.findViewById(R.id.problem_toolbar);
        ((FeedbackActivity) requireActivity()).setupToolbar(toolbar);
        // Code 0 is for navigation; codes 1 to 4 go to the four buttons in the order they are
        // looked up below.
        toolbar.setNavigationOnClickListener(new FeedbackNavListener(this,0));
        Button btu = view.findViewById(R.id.bt_whether_full_screen);
        Button btu1 = view.findViewById(R.id.bt_whether_full_screen1);
        Button btu2 = view.findViewById(R.id.bt_whether_full_screen2);
        Button btu3 = view.findViewById(R.id.bt_whether_full_screen3);
        btu.setOnClickListener(new FeedbackNavListener(this,1));
        btu1.setOnClickListener(new FeedbackNavListener(this,2));
        btu2.setOnClickListener(new FeedbackNavListener(this,3));
        btu3.setOnClickListener(new FeedbackNavListener(this,4));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the toolbar so the destroyed view hierarchy is not kept alive by this field.
        toolbar = null;
    }
}
