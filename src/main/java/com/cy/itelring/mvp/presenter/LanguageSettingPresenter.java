/*
 * Produces one display name per entry of LanguageUtils.LANGUAGES, in the same order, so a list
 * index maps straight back to its locale.
 */
package com.cy.itelring.mvp.presenter;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.ILanguageSettingView;
import com.nortaro.commonlib.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The languages offered, each named in itself, in LanguageUtils' index order. */
public class LanguageSettingPresenter<T extends ILanguageSettingView> extends BasePresenter<T> {

    public LanguageSettingPresenter(T view) {
        super(view);
    }

    public List<String> getLanguageList() {
        List<String> list = new ArrayList<>();
        for (Locale locale : LanguageUtils.LANGUAGES) {
            String name = locale.getDisplayName(locale);
            // Only the first character is upper-cased, using the locale's own case rules. For
            // example, "español" becomes "Español".
            list.add(name.substring(0, 1).toUpperCase(locale) + name.substring(1));
        }
        return list;
    }
}
