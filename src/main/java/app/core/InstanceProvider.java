/*
 * Returns one shared Instance, initially a DefaultInstance, held in a volatile field.
 */
package app.core;

/**
 * 应用实例提供器。
 */
public final class InstanceProvider {

  private static final Instance defaultInstance = new DefaultInstance();
  private static volatile Instance instance = defaultInstance;

  public static Instance getInstance() {
    return instance;
  }
}
