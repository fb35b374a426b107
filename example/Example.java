/*
 * Subclasses BaseEntity with a fixed id, then stamps it: operator 1001 goes into the current
 * thread's context under "updater" before init, and 1002 goes in before update, so the two printed
 * lines show creation and update stamps from different operators.
 */
import im.dart.boot.common.thread.ThreadLocalUtils;
import im.dart.boot.spring.service.entity.BaseEntity;

import java.io.Serializable;

/**
 * 示例：子类化 BaseEntity，由当前线程的操作人盖上创建与更新信息
 */
public class Example {

    static class User extends BaseEntity {
        private Long id = 1L;

        @Override
        public Serializable selfId() {
            return this.id;
        }
    }

    public static void main(String[] args) {
        User user = new User();
        ThreadLocalUtils.set("updater", 1001L);
        user.init();
        System.out.println("creator=" + user.getCreator() + " created=" + user.getCreated() + " createday=" + user.getCreateday());
        ThreadLocalUtils.set("updater", 1002L);
        user.update();
        System.out.println("updater=" + user.getUpdater() + " updated=" + user.getUpdated() + " updateday=" + user.getUpdateday());
    }
}
