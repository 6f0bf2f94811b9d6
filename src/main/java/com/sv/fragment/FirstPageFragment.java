/*
 * First page built by PageAdapter: onCreateView picks a layout from AppState's language code, then
 * setupButton labels the Next button in that language and wires it to FirstPageClickListener.
 * onAttach has to run before any click, since the click handler calls the listener that onAttach
 * caches from the hosting activity.
 */
package com.sv.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sv.config.AppState;
import com.sv.saudia.connect.R;

public class FirstPageFragment extends Fragment {
    MessageListener listener;
    /**
     * PageSelection keeps the selected page in a static field, so a page set here is seen by every
     * other page and by the adapter.
     */
    PageSelection pageState= new PageSelection();

    public static Fragment newInstance(Context context) {
        final FirstPageFragment fragment = new FirstPageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final AppState temp = new AppState();
        String lang = temp.getLanguage();
        // The English layout is inflated up front so an unrecognised language code still gets a
        // view; for "2" it is inflated a second time.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_one, null);
        if(lang.equals("1"))
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_one_ar, null);
        else if(lang.equals("2"))
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_one, null);
        else if(lang.equals("3"))
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_one_fr, null);
        setupButton(rootView);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the hosting activity does not implement MessageListener, the cast fails and is
            // rethrown as a ClassCastException with a clearer message, which stops the attach.
            listener = (MessageListener)getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }
    }

    void setupButton(ViewGroup rootView) {
        // All three layout variants need a view with this id; otherwise findViewById returns null
        // and setText throws.
        final Button nextButton = (Button) rootView.findViewById(R.id.buttonCopyRight);
        AppState temp = new AppState();
        String lang = temp.getLanguage();
        // For any other language code the button keeps whatever text the layout gives it.
        if(lang.equals("1"))
        nextButton.setText("التالي");
        else if(lang.equals("2"))
        nextButton.setText("Next");
        else if(lang.equals("3"))
        nextButton.setText("Suivant");

        nextButton.setOnClickListener(new FirstPageClickListener(this));
    }

}
