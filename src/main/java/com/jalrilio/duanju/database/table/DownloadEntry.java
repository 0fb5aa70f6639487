/*
 * Row model for the download_status table, holding one download record: source URL, display data,
 * status text, progress, byte counts, speed text, error text and two long time values. Each
 * private field has a @Column annotation whose name is one of the public string constants, so the
 * mapping and any query code share the same column names. Values are read and written only through
 * plain getters and setters. None of the setters raise a data-binding change notification even
 * though the class extends BaseObservable, so bound views see new values only when they rebind.
 */
package com.jalrilio.duanju.database.table;

import androidx.databinding.BaseObservable;

import com.jalrilio.duanju.database.local.annotation.Column;
import com.jalrilio.duanju.database.local.annotation.Table;
import com.jalrilio.duanju.database.local.annotation.Unique;

@Table(name = DownloadEntry.TABLE_NAME)
public class DownloadEntry extends BaseObservable {
  /**
   * The annotations below read these same constants, so renaming a value here changes the column
   * name the field maps to and the name other code looks up, together.
   */
  public static final String TABLE_NAME = "download_status";
  public static final String URL = "url";              // 下载 URL
  public static final String TITLE = "title";          // 标题
  public static final String EPISODE = "episode";      // 集数
  public static final String EPISODE_ID = "episode_id"; // 集ID
  public static final String SERIES_ID = "series_id";  // 合集ID
  public static final String THUMBNAIL_URL = "thumbnail_url"; // 缩略图
  public static final String DATA_INFO = "data_info";  // 数据信息
  public static final String STATUS = "status";        // 下载状态
  public static final String PROGRESS = "progress";    // 进度
  public static final String DOWNLOADED_BYTES = "downloaded_bytes"; // 已下载字节数
  public static final String TOTAL_BYTES = "total_bytes"; // 总字节数
  public static final String ERROR_MESSAGE = "error_message"; // 错误消息
  public static final String DOWNLOAD_SPEED = "download_speed"; // 下载速度
  public static final String CREATE_TIME = "create_time"; // 创建时间
  public static final String UPDATE_TIME = "update_time"; // 更新时间

  @Column(name = URL)
  private String url;
  @Column(name = TITLE)
  private String title;
  @Column(name = EPISODE)
  private int episode;
  @Column(name = EPISODE_ID) @Unique
  private int episodeId;
  @Column(name = SERIES_ID)
  private String seriesId;
  @Column(name = THUMBNAIL_URL)
  private String thumbnailUrl;
  @Column(name = DATA_INFO)
  private String dataInfo;
  /**
   * status is free text; nothing in this class limits which values it may hold.
   */
  @Column(name = STATUS)
  private String status;
  /**
   * progress is set independently of downloadedBytes and totalBytes; nothing here derives one from
   * the others or keeps them consistent, so whoever updates one must update the others.
   */
  @Column(name = PROGRESS)
  private float progress;
  @Column(name = DOWNLOADED_BYTES)
  private long downloadedBytes;
  @Column(name = TOTAL_BYTES)
  private long totalBytes;
  @Column(name = ERROR_MESSAGE)
  private String errorMessage;
  /**
   * downloadSpeed is kept as a String, so any number formatting happens before setDownloadSpeed is
   * called.
   */
  @Column(name = DOWNLOAD_SPEED)
  private String downloadSpeed;
  /**
   * createTime and updateTime are plain longs that start at 0; no setter fills them in
   * automatically.
   */
  @Column(name = CREATE_TIME)
  private long createTime;
  @Column(name = UPDATE_TIME)
  private long updateTime;

  // Getters and Setters
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getEpisode() {
    return episode;
  }

  public void setEpisode(int episode) {
    this.episode = episode;
  }

  public int getEpisodeId() {
    return episodeId;
  }

  public void setEpisodeId(int episodeId) {
    this.episodeId = episodeId;
  }

  public String getSeriesId() {
    return seriesId;
  }

  public void setSeriesId(String seriesId) {
    this.seriesId = seriesId;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public void setThumbnailUrl(String thumbnailUrl) {
    this.thumbnailUrl = thumbnailUrl;
  }

  public String getDataInfo() {
    return dataInfo;
  }

  public void setDataInfo(String dataInfo) {
    this.dataInfo = dataInfo;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }

  public long getDownloadedBytes() {
    return downloadedBytes;
  }

  public void setDownloadedBytes(long downloadedBytes) {
    this.downloadedBytes = downloadedBytes;
  }

  public long getTotalBytes() {
    return totalBytes;
  }

  public void setTotalBytes(long totalBytes) {
    this.totalBytes = totalBytes;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public String getDownloadSpeed() {
    return downloadSpeed;
  }

  public void setDownloadSpeed(String downloadSpeed) {
    this.downloadSpeed = downloadSpeed;
  }

  public long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public long getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order; String fields are wrapped in single quotes and print
    // as null when unset, numeric fields print bare, e.g. episode=3.
    return "DownloadEntry{"
        + "url='" + url + '\''
        + ", title='" + title + '\''
        + ", episode=" + episode
        + ", episodeId=" + episodeId
        + ", seriesId='" + seriesId + '\''
        + ", thumbnailUrl='" + thumbnailUrl + '\''
        + ", dataInfo='" + dataInfo + '\''
        + ", status='" + status + '\''
        + ", progress=" + progress
        + ", downloadedBytes=" + downloadedBytes
        + ", totalBytes=" + totalBytes
        + ", errorMessage='" + errorMessage + '\''
        + ", downloadSpeed='" + downloadSpeed + '\''
        + ", createTime=" + createTime
        + ", updateTime=" + updateTime
        + '}';
  }
}
