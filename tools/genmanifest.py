# Declares every Activity subclass of src/main/java in the manifest, with LoginActivity as the launcher.
import os,re
root=os.path.dirname(os.path.dirname(os.path.abspath(__file__))); J=root+'/src/main/java'
acts=[]
ext={}
for dp,dn,fn in os.walk(J):
    for f in fn:
        if not f.endswith('.java'): continue
        t=open(os.path.join(dp,f),encoding='utf-8').read()
        pk=re.search(r'^package\s+([\w.]+);',t,re.M)
        m=re.search(r'public\s+(?:abstract\s+)?class\s+(\w+)(?:<[^{]*?>)?\s+extends\s+([\w.]+)',t)
        if pk and m: ext[pk.group(1)+'.'+m.group(1)]=(m.group(2).split('.')[-1],'abstract class' in t.split(m.group(1))[0][-40:])
def is_act(c,seen=0):
    b=ext.get(c)
    if not b or seen>8: return False
    if b[0] in ('Activity','FragmentActivity','AppCompatActivity','BaseActivity','BaseAgentActivity'): return True
    for k in ext:
        if k.endswith('.'+b[0]): return is_act(k,seen+1)
    return False
for c,(b,ab) in sorted(ext.items()):
    if is_act(c) and not ab: acts.append(c)
P='com.zentalix.tgm.agent'
L=P+'.ui.activity.login.LoginActivity'
lines=[]
for a in acts:
    n=a[len(P):] if a.startswith(P+'.') else a
    if a==L:
        lines.append('        <activity android:name="%s" android:exported="true">\n            <intent-filter>\n                <action android:name="android.intent.action.MAIN" />\n                <category android:name="android.intent.category.LAUNCHER" />\n            </intent-filter>\n        </activity>\n'%n)
    else: lines.append('        <activity android:name="%s" />\n'%n)
perms=['INTERNET','ACCESS_NETWORK_STATE','CAMERA','CALL_PHONE','ACCESS_COARSE_LOCATION','ACCESS_FINE_LOCATION','READ_MEDIA_IMAGES','READ_EXTERNAL_STORAGE','WRITE_EXTERNAL_STORAGE','REQUEST_INSTALL_PACKAGES','USE_BIOMETRIC']
m='''<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android"
    package="com.zentalix.tgm.agent"
    android:versionCode="1"
    android:versionName="1.0.0">

    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34" />
%s
    <application
        android:name=".app.App"
        android:icon="@mipmap/ic_launcher"
        android:label="@string/app_name"
        android:theme="@style/AppTheme">
%s
        <service android:name=".jpush.PushService" android:exported="false">
            <intent-filter>
                <action android:name="cn.jiguang.user.service.action" />
            </intent-filter>
        </service>
        <service android:name=".jpush.PushMessageReceiver" android:exported="false">
            <intent-filter>
                <action android:name="cn.jpush.android.intent.SERVICE_MESSAGE" />
                <category android:name="com.zentalix.tgm.agent" />
            </intent-filter>
        </service>
    </application>
</manifest>
'''%(''.join('    <uses-permission android:name="android.permission.%s" />\n'%p for p in perms),''.join(lines))
open(root+'/src/main/AndroidManifest.xml','w').write(m)
print(len(acts),'activities')
