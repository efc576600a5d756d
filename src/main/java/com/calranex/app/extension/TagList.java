/*
 * Fixed list of the picker's tags in display order, with "其他" last and the only one preselected.
 */
package com.calranex.app.extension;

import java.util.ArrayList;

public class TagList extends ArrayList<Tag> {
    public TagList() {
        super();
        this.add(new Tag("艺术"));
        this.add(new Tag("设计"));
        this.add(new Tag("商业"));
        this.add(new Tag("科技"));
        this.add(new Tag("文化"));
        this.add(new Tag("旅行"));
        this.add(new Tag("美食"));
        this.add(new Tag("时尚"));
        this.add(new Tag("好物"));
        this.add(new Tag("电影"));
        this.add(new Tag("教育"));
        this.add(new Tag("音乐"));
        this.add(new Tag("体育"));
        this.add(new Tag("科学"));
        this.add(new Tag("互联网"));
        this.add(new Tag("正能量"));
        this.add(new Tag("负能量"));
        Tag otherTag = new Tag("其他");
        otherTag.setSelected(true);
        this.add(otherTag);
    }

    /**
     * Relies on "其他" being added last; a tag appended after it would be returned instead.
     */
    public Tag getOtherTag() {
        return this.get(this.size() - 1);
    }

    /**
     * Builds the tags form field sent by ConfirmListener.
     */
    public String getSelectedTags() {
        String joinedTags = "";
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).isSelected()) {
                // The first selected name is added bare and later ones get a leading comma: 设计 and
                // 其他 selected give "设计,其他". With nothing selected the result is empty.
                joinedTags = "".equals(joinedTags) ? joinedTags + this.get(i).getName() : joinedTags + "," + this.get(i).getName();
            }
        }

        return joinedTags;
    }
}
