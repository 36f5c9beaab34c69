/*
 * Checks that BuildConfig names this app's package and sets DEBUG only for the debug build type,
 * and that every R resource ID is unique and well-formed.
 */
package com.taldarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class BuildConstantsTest {
  @Test
  public void buildConfigIdentifiesThisApp() {
    assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
    assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
  }

  @Test
  public void resourceIdsAreUniqueAndTypedByTheirClass() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> ownTypeBytes = new HashSet<>();
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertTrue(field.getName(), ids.add(id));
        // The top byte must be 0x7f, the package byte for app resources.
        assertEquals(field.getName(), 0x7f, id >>> 24);
        // Shift binds tighter than &, so 0x7f040001 yields type byte 0x04.
        ownTypeBytes.add(id >> 16 & 0xff);
      }
      assertEquals(type.getSimpleName(), 1, ownTypeBytes.size());
      // Each class has exactly one type byte, so addAll returns true only if no earlier class used
      // it.
      assertTrue(type.getSimpleName(), typeBytes.addAll(ownTypeBytes));
    }
    assertTrue(ids.size() > 0);
  }
}
