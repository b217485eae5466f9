/*
 * Adds two callbacks to MerchantInformView, so an implementing screen must also take every
 * address, scope and upload callback.
 */
package app.view;

import com.zentalix.tgm.agent.model.SpeckBookModel;

/**
 * The store-information screens working through AddressPresenter2: everything of
 * {@link MerchantInformView}, plus the store description letter and the district picture.
 */
public interface AddressView extends MerchantInformView {

    void showSpeckBook(SpeckBookModel speckBook);

    /** The district reply as text (a picture url to preview). */
    void showDistrictInfo(String info);
}
