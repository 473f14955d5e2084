# Unpacks the AARs, compiles the resources with aapt into target/resources.ap_, and generates R
# for the app, each module package the code imports R from, and each AAR; each module's R is also
# copied to R2 for ButterKnife.
set -e
cd "$(dirname "$0")"
T=target; G=$T/generated-sources/r; mkdir -p $T/classes $G
MODULES="com.fenmevik.component.commonpage com.fenmevik.component.commonres com.fenmevik.component.fact com.fenmevik.component.matrix com.fenmevik.component.mine com.fenmevik.component.moduleactivity com.fenmevik.component.moduletv com.fenmevik.component.newstwo"
res=""; pk=""
for a in $T/aar/*.aar; do d=${a%.aar}; [ -d $d ] || unzip -qo $a -d $d
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar)
  [ -d $d/res ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && pk="$pk:$p"
done
for m in $MODULES; do pk="$pk:$m"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $G --extra-packages "${pk#:}" -F $T/resources.ap_
for m in $MODULES; do d=$G/${m//.//}; sed 's/public final class R {/public final class R2 {/' $d/R.java > $d/R2.java; done
