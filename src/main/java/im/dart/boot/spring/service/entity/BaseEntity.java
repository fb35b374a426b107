package im.dart.boot.spring.service.entity;

import im.dart.boot.common.data.Base;
import im.dart.boot.common.thread.ThreadLocalExtendUtils;
import im.dart.boot.common.thread.ThreadLocalUtils;
import im.dart.boot.common.util.Checker;
import im.dart.boot.common.util.DateUtils;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

/**
 * 基础实体
 */
@Schema(name = "数据对象", description = "数据对象信息")
public abstract class BaseEntity extends Base {

    /**
     * 数据状态
     */
    @Schema(description = "数据状态", defaultValue = "1")
    private Integer ste;
    /**
     * 数据位图状态
     */
    @Schema(description = "数据位图状态", defaultValue = "0")
    private Long flag;

    /**
     * 是否已删除
     */
    @Schema(description = "是否已删除 0(未删除) 1(已经删除)", defaultValue = "0")
    private Integer deleted;
    /**
     * 创建人ID
     */
    @Schema(description = "创建人ID", defaultValue = "43159212723")
    private Long creator;
    /**
     * 创建时间
     */
    @Schema(description = "创建时间", defaultValue = "1688959212723")
    private Long created;
    /**
     * 创建日期
     */
    @Schema(description = "创建时间", defaultValue = "20230101")
    private Long createday;
    /**
     * 最后一次更新人ID
     */
    @Schema(description = "最后一次更新人ID", defaultValue = "43159212723")
    private Long updater;
    /**
     * 最后一次更新时间
     */
    @Schema(description = "最后一次更新时间", defaultValue = "1688959212723")
    private Long updated;
    /**
     * 最后一次更新日期
     */
    @Schema(description = "最后一次更新时间", defaultValue = "20230101")
    private Long updateday;

    public abstract Serializable selfId();

    public boolean needInit() {
        // True when any one of creator, created or createday is empty.
        return Checker.hasEmpty(this.creator, this.created, this.createday);
    }

    public void init() {
        // An entity with all three creation fields set keeps every field as it is, including ste,
        // flag and deleted. A partly filled one has all of them overwritten.
        if (!needInit()) {
            return;
        }
        // One timestamp feeds both the created and updated fields, so a new entity starts with
        // them equal.
        final long time = DateUtils.currentTimeMillis();
        final long day = DateUtils.fmtYYYYMMDD(time);
        this.deleted = 0;
        this.ste = 1;
        this.flag = 0L;
        this.created = time;
        this.updated = time;
        this.createday = day;
        this.updateday = day;
        this.creator = this.getLocalUpdater();
        this.updater = this.getLocalUpdater();
    }

    /**
     * Only the update fields change. Creation fields, ste, flag and deleted stay untouched.
     */
    public void update() {
        this.updated = DateUtils.currentTimeMillis();
        // The day is taken from the same updated value, so the two always agree.
        this.updateday = DateUtils.fmtYYYYMMDD(this.updated);
        this.updater = this.getLocalUpdater();
    }

    private Long getLocalUpdater() {
        // The value stored under "updater" must be a Long, or this cast throws a
        // ClassCastException. This thread-local store is checked first, and the extended one only
        // when it has no value.
        Long uid = (Long) ThreadLocalUtils.get("updater");
        if (Checker.isEmpty(uid)) {
            uid = (Long) ThreadLocalExtendUtils.get("updater");
        }
        // An empty or zero id falls back to -1, so creator and updater are never null after init()
        // or update().
        return Checker.emptyOrZero(uid) ? -1L : uid;
    }

    /**
     * @return the ste
     */
    public Integer getSte() {
        return ste;
    }

    /**
     * @return the flag
     */
    public Long getFlag() {
        return flag;
    }

    /**
     * @return the deleted
     */
    public Integer getDeleted() {
        return deleted;
    }

    /**
     * @return the creator
     */
    public Long getCreator() {
        return creator;
    }

    /**
     * @return the created
     */
    public Long getCreated() {
        return created;
    }

    /**
     * @return the createday
     */
    public Long getCreateday() {
        return createday;
    }

    /**
     * @return the updater
     */
    public Long getUpdater() {
        return updater;
    }

    /**
     * @return the updated
     */
    public Long getUpdated() {
        return updated;
    }

    /**
     * @return the updateday
     */
    public Long getUpdateday() {
        return updateday;
    }

    /**
     * @param ste the ste to set
     */
    public void setSte(Integer ste) {
        this.ste = ste;
    }

    /**
     * @param flag the flag to set
     */
    public void setFlag(Long flag) {
        this.flag = flag;
    }

    /**
     * @param deleted the deleted to set
     */
    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    /**
     * @param creator the creator to set
     */
    public void setCreator(Long creator) {
        this.creator = creator;
    }

    /**
     * @param created the created to set
     */
    public void setCreated(Long created) {
        this.created = created;
    }

    /**
     * @param createday the createday to set
     */
    public void setCreateday(Long createday) {
        this.createday = createday;
    }

    /**
     * @param updater the updater to set
     */
    public void setUpdater(Long updater) {
        this.updater = updater;
    }

    /**
     * @param updated the updated to set
     */
    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    /**
     * @param updateday the updateday to set
     */
    public void setUpdateday(Long updateday) {
        this.updateday = updateday;
    }

}
