package im.dart.boot.common.data;

import java.io.Serializable;

/**
 * 数据对象基类
 */
public abstract class Base implements Serializable {
}
