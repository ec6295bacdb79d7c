package com.cy.itelring.mvp.presenter;

import com.cy.itelring.bean.MentalHealthBean;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.IMentalStateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A day of mental-state records from the backend, and sending a new one. Both answer through
 * refreshData: the day's records, or null once a record is stored.
 */
public class MentalStatePresenter<T extends IMentalStateView> extends BasePresenter<T> {

    public MentalStatePresenter(T view) {
        super(view);
    }

    /** @param date any time (ms) of the day */
    public void findPsychologyData(long date) {
        call(api().findPsychologyData(date), data -> viewRef.get().refreshData((MentalHealthBean) data));
    }

    /**
     * @param date     when the state was felt (ms)
     * @param mood     ids of the step-3 labels, e.g. "2,5"
     * @param effect   ids of the step-4 labels
     */
    public void addPsychologyData(long date, int recordType, int userEmotions, String mood, String effect) {
        call(api().addPsychologyData(date, recordType, userEmotions, mood, effect), ok -> viewRef.get().refreshData(null));
    }

    /** "00" to "23": the index is the hour. */
    public List<String> getHourData() {
        return numbers(24);
    }

    /** "00" to "59": the index is the minute. */
    public List<String> getMinData() {
        return numbers(60);
    }

    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(String.format(Locale.US, "%02d", i));
        return list;
    }
}
