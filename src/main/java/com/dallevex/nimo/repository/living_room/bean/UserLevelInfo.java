/*
 * Holds a user's current level as one public int.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class UserLevelInfo {

  //用户当前等级
  public int level;

}
