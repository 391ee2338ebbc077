package bean;

import java.util.List;

import com.fd.voice.dao.SaveModel;

/**
 * A favourites tab: its category name and the saved clips filed under it.
 */
public class SaveTabBean {
    public String name;
    public List<SaveModel> saveModelList;

    /**
     * The list is kept as passed, not copied, so later edits to it show in the tab.
     */
    public SaveTabBean(String name, List<SaveModel> saveModelList) {
        this.name = name;
        this.saveModelList = saveModelList;
    }
}
