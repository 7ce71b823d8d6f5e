/*
 * Forwards activation reporting to a PublicApiRepository that lives as long as this ViewModel;
 * nothing is returned or published.
 */
package com.drametra.cn.viewmodel;

import androidx.lifecycle.ViewModel;

public class PublicApiViewModel extends ViewModel {
    PublicApiRepository publicApiRepository = new PublicApiRepository();

    public void reportActivate() {
        publicApiRepository.reportActivate();
    }
}
