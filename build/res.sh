# Unpacks the AAR dependencies (classes into target/classes, res/ to aapt), makes R and target/app.ap_
# with aapt, and writes the test_config.properties through which Robolectric finds the manifest and resources.
set -e
pkg=$1; t=target
rm -rf $t/x; mkdir -p $t/x $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
keytool -list -v -keystore $t/backend.p12 -storepass backend 2>/dev/null | grep -qF "*.api.playhub.example" || { rm -f $t/backend.p12; keytool -genkeypair -keystore $t/backend.p12 -storetype PKCS12 -storepass backend -keypass backend -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=playhub.example -ext "SAN=dns:playhub.example,dns:*.playhub.example,dns:*.api.playhub.example,dns:dr.app.gamestat.example,dns:dr.xlntapp.gamestat.example,dns:games-portal.example,dns:studio-site.example,dns:qqminigame.api.example,dns:api.weixin.qq.com,dns:qqmini.sdk.example"; }
S=""; P=""
for a in $t/aar/*.aar; do
  n=$(basename $a .aar); mkdir -p $t/x/$n; (cd $t/x/$n && unzip -qo ../../aar/$n.aar)
  if [ -f $t/x/$n/classes.jar ]; then (cd $t/classes && unzip -qo ../x/$n/classes.jar); fi
  [ -d $t/x/$n/res ] && S="$S -S $t/x/$n/res"
  if [ -s $t/x/$n/R.txt ]; then P="$P:$(grep -o 'package="[^"]*"' $t/x/$n/AndroidManifest.xml | cut -d'"' -f2)"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages ${P#:}:com.veltevio.chat_v2:com.veltevio.basic_lib:com.sdk -F $t/app.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=$pkg
END
