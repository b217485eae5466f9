/*
 * Declares the callbacks for store address, scope and upload data, each already parsed into
 * models.
 */
package app.view;

import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.GAddress;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.ScopeModel;

import java.util.List;

/** Store address, business scope and upload credentials, as AddressPresenter delivers them. */
public interface MerchantInformView extends BaseView {

    /**
     * The full address list; onAddressDetailLoaded carries one parsed address.
     */
    void onAddressesLoaded(List<AddressModel> addresses);

    void onAddressDetailLoaded(GAddress address);

    /**
     * Credentials for an upload, as an OssBean.
     */
    void onOssLoaded(OssBean ossBean);

    /** The scope list and the type (or description-letter id) it was asked for. */
    void onScopesLoaded(List<ScopeModel> scopes, String type);
}
