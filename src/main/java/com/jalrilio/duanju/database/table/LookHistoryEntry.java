/*
 * Row model for the look_history table, recording a watched item: name, artwork, episode counts,
 * watched position and duration, collection details and an update time. Every mapped field is tied
 * to a public column-name constant through its @Column annotation. The two public booleans at the
 * end carry no annotation and hold selection state outside the mapped columns. Fields are reached
 * through plain accessors that neither validate nor notify, and toString dumps every field
 * including both selection flags.
 */
package com.jalrilio.duanju.database.table;

import androidx.databinding.BaseObservable;

import com.jalrilio.duanju.database.local.annotation.Column;
import com.jalrilio.duanju.database.local.annotation.Table;

@Table(name = LookHistoryEntry.TABLE_NAME)
public class LookHistoryEntry extends BaseObservable {
  public static final String TABLE_NAME = "look_history";
  public static final String ID = "id";
  public static final String VOD_NAME = "vod_name";
  public static final String THEME = "theme";
  public static final String ICON_TYPE = "icon_type";
  public static final String VOD_PIC = "vod_pic";
  public static final String VOD_ISEND = "vod_isend";
  public static final String VOD_TOTAL = "vod_total";
  public static final String VOD_SERIAL = "vod_serial";
  public static final String DURATION = "duration";
  public static final String LOOK_POSITION = "look_position";
  public static final String COLLECTION_ID = "collection_id";
  public static final String COLLECTION_NAME = "collection_name";
  public static final String COLLECTION_ORDER= "collection_order";
  public static final String IS_LOCAL = "is_local";
  public static final String VIEW_COUNT = "view_count";
  public static final String AUDIO_TYPE = "audio_type";
  public static final String VOD_TAG = "vod_tag";
  public static final String VOD_TYPE = "vod_type";
  public static final String UPDATE_TIME = "update_time";

  @Column(name = ID)
  private int id;
  @Column(name = VOD_NAME)
  private String vod_name;
  @Column(name = THEME)
  private String theme;
  @Column(name = ICON_TYPE)
  private int icon_type;
  @Column(name = VOD_PIC)
  private String vod_pic;
  /**
   * vod_isend and is_local are int flags, not booleans; the class does not restrict them to 0 and
   * 1.
   */
  @Column(name = VOD_ISEND)
  private int vod_isend;
  @Column(name = VOD_TOTAL)
  private int vod_total;
  @Column(name = VOD_SERIAL)
  private int vod_serial;
  /**
   * Nothing here checks that look_position stays within duration; both are stored exactly as
   * given.
   */
  @Column(name = DURATION)
  private long duration;
  @Column(name = LOOK_POSITION)
  private long look_position;
  @Column(name = COLLECTION_ID)
  private int collection_id;
  @Column(name = COLLECTION_NAME)
  private String collection_name;
  @Column(name = COLLECTION_ORDER)
  private int collection_order;
  @Column(name = IS_LOCAL)
  private int is_local;
  @Column(name = VIEW_COUNT)
  private int view_count;
  /**
   * audio_type starts at 1 and vod_type at 0, so a fresh entry stores those values unless a setter
   * overrides them; every other numeric field starts at 0 and every String at null.
   */
  @Column(name = AUDIO_TYPE)
  private int audio_type = 1;
  @Column(name = VOD_TAG)
  private String vod_tag;
  @Column(name = VOD_TYPE)
  private int vod_type = 0;
  @Column(name = UPDATE_TIME)
  private long update_time;

  /**
   * Accessors mirror the snake_case field names exactly, so callers use getAudio_type, setVod_name
   * and so on; each only reads or assigns its field.
   */
  public int getAudio_type() {
    return audio_type;
  }

  public int getCollection_id() {
    return collection_id;
  }

  public String getCollection_name() {
    return collection_name;
  }

  public int getCollection_order() {
    return collection_order;
  }

  public long getDuration() {
    return duration;
  }

  public int getIcon_type() {
    return icon_type;
  }

  public int getId() {
    return id;
  }

  public int getIs_local() {
    return is_local;
  }

  public long getLook_position() {
    return look_position;
  }

  public String getTheme() {
    return theme;
  }

  public long getUpdate_time() {
    return update_time;
  }

  public int getView_count() {
    return view_count;
  }

  public int getVod_isend() {
    return vod_isend;
  }

  public String getVod_name() {
    return vod_name;
  }

  public String getVod_pic() {
    return vod_pic;
  }

  public int getVod_serial() {
    return vod_serial;
  }

  public String getVod_tag() {
    return vod_tag;
  }

  public int getVod_total() {
    return vod_total;
  }

  public int getVod_type() {
    return vod_type;
  }

  public void setAudio_type(int audio_type) {
    this.audio_type = audio_type;
  }

  public void setCollection_id(int collection_id) {
    this.collection_id = collection_id;
  }

  public void setCollection_name(String collection_name) {
    this.collection_name = collection_name;
  }

  public void setCollection_order(int collection_order) {
    this.collection_order = collection_order;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setIcon_type(int icon_type) {
    this.icon_type = icon_type;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIs_local(int is_local) {
    this.is_local = is_local;
  }

  public void setLook_position(long look_position) {
    this.look_position = look_position;
  }

  public void setTheme(String theme) {
    this.theme = theme;
  }

  public void setUpdate_time(long update_time) {
    this.update_time = update_time;
  }

  public void setView_count(int view_count) {
    this.view_count = view_count;
  }

  public void setVod_isend(int vod_isend) {
    this.vod_isend = vod_isend;
  }

  public void setVod_name(String vod_name) {
    this.vod_name = vod_name;
  }

  public void setVod_pic(String vod_pic) {
    this.vod_pic = vod_pic;
  }

  public void setVod_serial(int vod_serial) {
    this.vod_serial = vod_serial;
  }

  public void setVod_tag(String vod_tag) {
    this.vod_tag = vod_tag;
  }

  public void setVod_total(int vod_total) {
    this.vod_total = vod_total;
  }

  public void setVod_type(int vod_type) {
    this.vod_type = vod_type;
  }

  @Override
  public String toString() {
    // Prints every mapped field plus selectable and isselectState; strings are single-quoted and
    // show null when unset.
    return "LookHistoryEntry{" +
      "id=" + id +
      ", vod_name='" + vod_name + '\'' +
      ", theme='" + theme + '\'' +
      ", icon_type=" + icon_type +
      ", vod_pic='" + vod_pic + '\'' +
      ", vod_isend=" + vod_isend +
      ", vod_total=" + vod_total +
      ", vod_serial=" + vod_serial +
      ", duration=" + duration +
      ", look_position=" + look_position +
      ", collection_id=" + collection_id +
      ", collection_name='" + collection_name + '\'' +
      ", collection_order=" + collection_order +
      ", is_local=" + is_local +
      ", view_count=" + view_count +
      ", audio_type=" + audio_type +
      ", vod_tag='" + vod_tag + '\'' +
      ", vod_type=" + vod_type +
      ", update_time=" + update_time +
      ", selectable=" + selectable +
      ", isselectState=" + isselectState +
      '}';
  }

  public boolean selectable = false;
  public boolean isselectState = false;
}
