package com.zentalix.tgm.agent.model;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A city name in the indexed city list; index is the text whose pinyin files it under a letter.
 */
public class UserEntity implements IndexableEntity {

    private String nick;
    private String index;
    private String pinyin;

    public UserEntity() {
    }

    public UserEntity(String nick, String index) {
        this.nick = nick;
        this.index = index;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getIndex() {
        return index;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return index;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.index = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
