/*
 * Stands in, through Robolectric, for ARouter's listing of the classes in a package. It returns
 * the names of the classes directly in the package, gathered from every class-path root that holds
 * it, whether a folder or a jar.
 */
package com.veldazo.qingtian.host;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.URL;
import java.util.*;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Host part: lists a package's classes from the class path, where a device would read them from its dex files. */
@Implements(ClassUtils.class)
public class DexListing {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    Set<String> names = new HashSet<>();
    Enumeration<URL> dirs = DexListing.class.getClassLoader().getResources(packageName.replace('.', '/'));
    while (dirs.hasMoreElements()) {
      URL url = dirs.nextElement();
      if ("file".equals(url.getProtocol())) {
        for (String f : new File(url.toURI()).list()) if (f.endsWith(".class")) names.add(packageName + "." + f.substring(0, f.length() - 6));
      } else if ("jar".equals(url.getProtocol())) {
        // A jar url path such as file:/libs/app.jar!/com/a keeps /libs/app.jar once file: and
        // everything from the exclamation mark are dropped.
        String jar = url.getPath().substring(5, url.getPath().indexOf('!'));
        try (java.util.jar.JarFile j = new java.util.jar.JarFile(jar)) {
          for (Enumeration<java.util.jar.JarEntry> e = j.entries(); e.hasMoreElements(); ) {
            String n = e.nextElement().getName();
            // No further slash after the package folder keeps only direct members: for com.a,
            // com/a/B.class is kept and com/a/b/C.class is not.
            if (n.startsWith(packageName.replace('.', '/') + "/") && n.endsWith(".class") && n.indexOf('/', packageName.length() + 1) < 0)
              names.add(n.substring(0, n.length() - 6).replace('/', '.'));
          }
        }
      }
    }
    return names;
  }
}
