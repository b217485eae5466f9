package app.view;

/** The registration screen working through AuthPresenter; replies come through onResult. */
public interface RegisterView extends BaseView {

    /** The agreement text reply as JSON, with the id it was asked for. */
    void onDetail(String json, int id);
}
