/*
 * Checks how BaseEntity's init and update fill the creation, update and status fields, with the
 * operator read under "updater" from the current-thread or inherited context, and the day taken in
 * the default time zone.
 */
package im.dart.boot.spring.service.entity;

import im.dart.boot.common.thread.ThreadLocalExtendUtils;
import im.dart.boot.common.thread.ThreadLocalUtils;
import im.dart.boot.common.util.DateUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class BaseEntityTest {

    static class Entity extends BaseEntity {
        @Override
        public Serializable selfId() {
            return 1L;
        }
    }

    /**
     * Both contexts stay attached to the thread, so the key is reset after each test to keep one
     * test's operator out of the next.
     */
    @AfterEach
    void clear() {
        ThreadLocalUtils.set("updater", null);
        ThreadLocalExtendUtils.set("updater", null);
    }

    @Test
    void initStampsNewEntity() {
        ThreadLocalUtils.set("updater", 7L);
        Entity e = new Entity();
        e.init();
        assertEquals(0, e.getDeleted());
        assertEquals(1, e.getSte());
        assertEquals(0L, e.getFlag());
        assertEquals(e.getCreated(), e.getUpdated());
        // Builds the expected yyyyMMdd day from created without going through DateUtils.
        long day = Long.parseLong(Instant.ofEpochMilli(e.getCreated()).atZone(ZoneId.systemDefault())
                .toLocalDate().format(DateTimeFormatter.BASIC_ISO_DATE));
        assertEquals(day, e.getCreateday());
        assertEquals(day, e.getUpdateday());
        assertEquals(7L, e.getCreator());
        assertEquals(7L, e.getUpdater());
    }

    @Test
    void initKeepsStampedEntity() {
        // Creation fields set in advance are expected to make init keep the creator and leave ste
        // null.
        Entity e = new Entity();
        e.setCreator(3L);
        e.setCreated(100L);
        e.setCreateday(19700101L);
        e.init();
        assertEquals(3L, e.getCreator());
        assertNull(e.getSte());
    }

    @Test
    void updateLeavesCreation() {
        Entity e = new Entity();
        e.init();
        long created = e.getCreated();
        e.setUpdated(100L);
        e.setUpdateday(19700101L);
        ThreadLocalUtils.set("updater", 9L);
        e.update();
        assertEquals(9L, e.getUpdater());
        // No operator was set when init ran, so the creator is expected to be -1.
        assertEquals(-1L, e.getCreator());
        assertEquals(created, e.getCreated());
        assertEquals(true, e.getUpdated() >= created);
        assertEquals(DateUtils.fmtYYYYMMDD(e.getUpdated()), e.getUpdateday());
    }

    @Test
    void updaterFallsBackToInheritedContext() throws InterruptedException {
        ThreadLocalExtendUtils.set("updater", 5L);
        Entity e = new Entity();
        // The new thread starts with an empty current-thread map but a copy of the inherited one,
        // so update there is expected to take 5.
        Thread thread = new Thread(e::update);
        thread.start();
        thread.join();
        assertEquals(5L, e.getUpdater());
        // A zero operator in the current-thread context is expected to give -1, not the inherited
        // 5.
        ThreadLocalUtils.set("updater", 0L);
        e.update();
        assertEquals(-1L, e.getUpdater());
    }

    @Test
    void dayFollowsDefaultZone() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            // 1688959212723 ms is 2023-07-10 03:20:12 UTC, which is 20:20 on July 9 in Los Angeles
            // at UTC-7.
            assertEquals(20230709L, DateUtils.fmtYYYYMMDD(1688959212723L));
        } finally {
            // Restores the default zone so later tests compute days in the usual zone.
            TimeZone.setDefault(zone);
        }
    }
}
