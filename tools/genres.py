# Regenerates the resources the code names (see README, "Notes"): ids, layouts, colours, styles,
# placeholder art and public.xml pins. Files without the generated marker line are kept as they are.
import os,re,zlib,struct,hashlib,collections,colorsys
root=os.path.dirname(os.path.dirname(os.path.abspath(__file__))); J=root+'/src/main/java'; RES=os.environ.get('GENRES_RES',root+'/src/main/res')
files={}
for base in [J, root+'/stubs']:
    for dp,dn,fn in sorted(os.walk(base)):
        if '/stubs/server' in dp: continue
        for f in sorted(fn):
            if f.endswith('.java'): files[os.path.join(dp,f)]=open(os.path.join(dp,f),encoding='utf-8').read()
TYPES={0x01:'anim',0x06:'color',0x08:'drawable',0x0a:'id',0x0d:'layout',0x0f:'mipmap',0x13:'style'}
def snake(s):
    s=re.sub(r'([a-z0-9])([A-Z])',r'\1_\2',s); return re.sub(r'_+','_',s).lower().strip('_')
# drawable names from the first commit's R$drawable copy
dnames={}
t=open(J+'/com/zentalix/tgm/agent/R$drawable.java').read()
for n,v in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)',t): dnames[int(v,0)]=n
byname=collections.defaultdict(set)   # type -> names referenced as R.type.name
numeric={}  # value -> name
numctx=collections.defaultdict(list)
skipfiles=('R$drawable.java','R$bool.java')
for p,t in files.items():
    if p.endswith(skipfiles): continue
    for ty,n in re.findall(r'\bR\.(\w+)\.(\w+)',t): byname[ty].add(n)
    for m in re.finditer(r'\b(21[0-9]{8})\b',t):
        v=int(m.group(1)); 
        if (v>>24)!=0x7f or ((v>>16)&0xff) not in TYPES: continue
        ls=t.rfind('\n',0,m.start())+1; le=t.find('\n',m.end())
        numctx[v].append((p,t[ls:le],m.start()))
# ---- names for numeric ids
used=collections.defaultdict(set)
for ty,ns in byname.items(): used[ty]|=ns
claimed=collections.defaultdict(set)
def uniq(ty,n):
    b=n; i=2
    while n in claimed[ty]: n='%s_%d'%(b,i); i+=1
    claimed[ty].add(n); used[ty].add(n); return n
def norm(n): return n.replace('_','').lower()
byname_norm=collections.defaultdict(list)
for n in sorted(byname['id']): byname_norm[norm(n)].append(n)
FIXED={2131362491:'fingerprint_login',2131363471:'salesman_content',2131362129:'tv_cancel',2131362999:'tv_commit',
       # the bank card check's views, which AddCardActivity reads by name and the settlement forms by number
       2131362198:'confirm_quit',2131362930:'name',2131362990:'card',2131362094:'btn_continue',
       # the licence step's buttons and 企业子类型 tip, which GeTiMerchantInformFragment reads by name and UpMerchantInformFragment by number
       2131362970:'nextBtn',2131363095:'onnextBtn',2131362378:'enterpriseSubtypeQuestion'}
idname=dict(FIXED)
for p,t in files.items():
    for v,f in re.findall(r'(?:findRequiredViewAsType|findRequiredView|castView|findOptionalViewAsType)\(\s*\w+\s*,\s*(21[0-9]{8})\s*,\s*"field \'(\w+)\'',t):
        idname.setdefault(int(v),f)
    for v,f in re.findall(r'@BindView\((21[0-9]{8})\)\s*(?:@\w+\s*)*(?:public |private |protected )?(?:static )?[\w.<>]+\s+(\w+)\s*;',t):
        idname.setdefault(int(v),f)
    for f,v in re.findall(r'(\w+)\s*=\s*(?:\([\w.]+\)\s*)?[\w.()]*?findViewById\((21[0-9]{8})\)',t):
        idname.setdefault(int(v),f)
layoutname={}
def classname(p): return os.path.basename(p)[:-5]
def layout_for_class(c):
    for suf,pre in [('Activity','activity_'),('Fragment','fragment_'),('Dialog','dialog_'),('Adapter','item_')]:
        if c.endswith(suf) and len(c)>len(suf): return pre+snake(c[:-len(suf)])
    return 'layout_'+snake(c)
for v,ctxs in sorted(numctx.items()):
    ty=TYPES[(v>>16)&0xff]
    if v in numeric: continue
    if ty=='drawable' and v in dnames: numeric[v]=dnames[v]; used['drawable'].add(dnames[v]); continue
    if ty=='id' and v in FIXED: numeric[v]=uniq('id',FIXED[v]); continue
    if ty=='id' and v in idname:
        f=idname[v]; cands=[n for n in byname_norm.get(norm(f),[]) if n not in claimed['id']]
        numeric[v]=uniq('id',cands[0] if cands else snake(f)); continue
    if ty=='layout':
        FIXED_LAYOUT={0x7f0d00b2:'activity_device_recall_selection_2',0x7f0d012d:'activity_device_recall_selection_3',0x7f0d00df:'activity_lower_level_profit_stats_2',0x7f0d00c9:'dialog_certify',0x7f0d0107:'fragment_mine_2'}
        numeric[v]=uniq('layout',FIXED_LAYOUT.get(v) or layout_for_class(classname(ctxs[0][0]))); continue
    if ty=='anim': numeric[v]=uniq('anim',{0x21:'popup_window_anim',0x38:'picture_enter_anim',0x39:'picture_exit_anim'}[v&0xffff]); continue
    pre={'id':'view','drawable':'img','mipmap':'ic','color':'color','style':'style','anim':'anim'}[ty]
    numeric[v]=uniq(ty,'%s_%04x'%(pre,v&0xffff))
# drawables referenced by name that R$drawable pins
dval={n:v for v,n in dnames.items()}
pins=[]
for v,n in numeric.items(): pins.append((TYPES[(v>>16)&0xff],n,v))
for n in byname['drawable']:
    if n in dval and dval[n] not in numeric: pins.append(('drawable',n,dval[n]))
anim_numeric=[(n,v) for (ty,n,v) in pins if ty=='anim']
pins=[x for x in pins if x[0]!='anim']
# ---- all names per type
names=collections.defaultdict(set)
for ty,ns in byname.items(): names[ty]|=ns
for ty,n,v in pins: names[ty].add(n)
for n,v in anim_numeric: names['anim'].add(n)
names['style'].add('AppTheme'); names['mipmap'].add('ic_launcher'); names['string']|={'app_name','api_base_url'}
# ---- layouts
ANDROID_TAGS=set('View ViewGroup TextView ImageView EditText Button ImageButton CheckBox RadioButton RadioGroup LinearLayout RelativeLayout FrameLayout ScrollView HorizontalScrollView ListView GridView ProgressBar SeekBar Switch ToggleButton Spinner TableLayout TableRow CheckedTextView RatingBar DatePicker TimePicker NumberPicker CompoundButton ViewFlipper ViewStub Space GridLayout'.split())
WEBKIT={'WebView'}
def lname(v): return numeric.get(v)
def resolve(t,simple):
    if simple in ANDROID_TAGS or simple in WEBKIT: return simple
    m=re.search(r'^import\s+([\w.]+\.%s);'%re.escape(simple),t,re.M)
    if m: return m.group(1)
    if '.' in simple: return simple
    pk=re.search(r'^package\s+([\w.]+);',t,re.M)
    return (pk.group(1)+'.'+simple) if pk else simple
IDPAT=r'(R\.id\.\w+|21[0-9]{8})'
def idkey(s):
    if s.startswith('R.id.'): return s[5:]
    v=int(s); return numeric.get(v) if ((v>>16)&0xff)==0x0a else None
def lrefs(t):
    out=[]
    for m in re.finditer(r'R\.layout\.(\w+)|\b(21[0-9]{8})\b',t):
        if m.group(1): out.append((m.start(),m.group(1)))
        else:
            v=int(m.group(2))
            if (v>>16)&0xff==0x0d and v in numeric: out.append((m.start(),numeric[v]))
    return out
def class_layouts(t):
    res=[]
    for m in re.finditer(r'getLayoutId\(\)\s*\{',t):
        body=t[m.end():t.find('\n    }',m.end())]
        res+= [n for _,n in lrefs(body)]
    for m in re.finditer(r'setContentView\(([^;]*)\);',t):
        res+= [n for _,n in lrefs(m.group(1))]
    return list(dict.fromkeys(res))
bycls={}
for p,t in files.items(): bycls[classname(p)]=p
newmap=collections.defaultdict(list)
for p,t in files.items():
    for m in re.finditer(r'new\s+(\w+)\s*(?:<[^>]*>)?\s*\(([^;{]*?)R\.layout\.(\w+)',t):
        newmap[m.group(1)].append(m.group(3))
layout_ids=collections.defaultdict(dict)   # layout -> id -> (type, clickonly)
layout_src=collections.defaultdict(set)
idtype={}
idtype_file=collections.defaultdict(dict)
CURFILE=[None]
def note_type(k,ty,t):
    if not k or not ty: return
    fq=resolve(t,ty)
    if k not in idtype or idtype[k] in ('View','TextView'): idtype[k]=fq
    d=idtype_file[CURFILE[0]]
    if k not in d or d[k] in ('View','TextView'): d[k]=fq
for p,t in files.items():
    if p.startswith(root+'/stubs'): continue
    CURFILE[0]=classname(p).replace('_ViewBinding','')
    for pat in [r'(?:findRequiredViewAsType|castView|findOptionalViewAsType)\(\s*\w+\s*,\s*%s\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class'%IDPAT,
                r'@BindView\(%s\)\s*(?:@\w+\s*)*(?:public |private |protected )?(?:static )?([\w.]+)(?:<[^>]*>)?\s+\w+\s*;'%IDPAT,
                r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*?(?:findViewById|getView)\(\s*%s\s*\)'%IDPAT,
                r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+\w+\s*=\s*[\w.()]*?(?:findViewById|getView)\(\s*%s\s*\)'%IDPAT]:
        for m in re.finditer(pat,t):
            a,b=m.group(1),m.group(2)
            if a.startswith('R.id.') or a.isdigit(): note_type(idkey(a),b,t)
            else: note_type(idkey(b),a,t)
    for m in re.finditer(r'\.(?:add|replace)\(\s*%s\s*,'%IDPAT,t): 
        k=idkey(m.group(1)); 
        if k: idtype[k]='FrameLayout'
for p,t in files.items():
    if p.startswith(root+'/stubs') or p.endswith(skipfiles): continue
    c=classname(p)
    if c.endswith('_ViewBinding'):
        tp=bycls.get(c[:-12]); cl=class_layouts(files[tp]) if tp else []
        if not cl: cl=newmap.get(c[:-12],[])
        fields=set(idkey(a) for a in re.findall(r'\(\s*\w+\s*,\s*%s\s*,\s*"field'%IDPAT,t))
        for m in re.finditer(IDPAT,t):
            k=idkey(m.group(1))
            if not k: continue
            for L in cl: layout_ids[L][k]=layout_ids[L].get(k,False) or (k not in fields); layout_src[L].add(c[:-12])
        continue
    cl=class_layouts(t) or newmap.get(c,[])
    refs=lrefs(t)
    bind=set(idkey(a) for a in re.findall(r'@BindView\(%s\)'%IDPAT,t))
    for m in re.finditer(IDPAT,t):
        k=idkey(m.group(1))
        if not k: continue
        clickonly = bool(re.match(r'\s*[,)}]',t[m.end():m.end()+3])) and 'OnClick' in t[max(0,m.start()-200):m.start()] 
        if k in bind: targets=cl
        else:
            prev=[n for pos,n in refs if pos<m.start()]
            targets=[prev[-1]] if prev else cl
        if not targets: targets=cl
        for L in targets: layout_ids[L][k]=layout_ids[L].get(k,False) or clickonly; layout_src[L].add(c)
        if not targets: layout_ids['__orphan__'].setdefault(k,clickonly)
# ---- write
import shutil
for ty in list(names):
    names[ty]=set(names[ty])
def hcol(name,sat=0.45,val=0.80):
    h=int(hashlib.md5(name.encode()).hexdigest()[:4],16)/65535.0
    r,g,b=colorsys.hsv_to_rgb(h,sat,val); return (int(r*255),int(g*255),int(b*255))
def color_value(n):
    l=n.lower()
    m=re.search(r'(?:^|_|color)([0-9a-f]{8}|[0-9a-f]{6})(?:$|_)',l)
    if m: return '#'+m.group(1).upper()
    if 'transparent' in l: return '#00000000'
    if 'white' in l: return '#FFFFFFFF'
    if 'black' in l: return '#FF333333'
    if 'red' in l: return '#FFE5484D'
    if 'primary' in l or 'blue' in l or 'theme' in l or 'main' in l: return '#FF1A54F1'
    if re.fullmatch(r'_?[0-9a-f]{3}',l.strip('_')): return '#FF'+''.join(c*2 for c in l.strip('_')).upper()
    if re.fullmatch(r'[0-9a-f]{2}',l): return '#FF'+(l*3).upper()
    return '#FF%02X%02X%02X'%hcol(n)
def png(path,w,h,rgb):
    raw=b''.join(b'\x00'+bytes(rgb)*w for _ in range(h))
    def ch(t,d): return struct.pack('>I',len(d))+t+d+struct.pack('>I',zlib.crc32(t+d)&0xffffffff)
    open(path,'wb').write(b'\x89PNG\r\n\x1a\n'+ch(b'IHDR',struct.pack('>IIBBBBB',w,h,8,2,0,0,0))+ch(b'IDAT',zlib.compress(raw,9))+ch(b'IEND',b''))
MARK='<!-- Generated from the names the code uses; delete this line to keep hand edits. -->'
hand=collections.defaultdict(set)
for d in os.listdir(RES):
    for fn in os.listdir(os.path.join(RES,d)):
        fp=os.path.join(RES,d,fn)
        if fn.endswith('.png') and d in ('drawable-mdpi','mipmap-mdpi'): os.remove(fp); continue
        if not fn.endswith('.xml'): continue
        txt=open(fp,encoding='utf-8').read()
        if MARK in txt: os.remove(fp); continue
        if d.startswith('values'):
            for ty,n in re.findall(r'<(\w+)[^>]*?name="(\w+)"',txt):
                if ty=='public': continue
                hand[{'string-array':'array','item':'id'}.get(ty,ty)].add(n)
        else: hand[d.split('-')[0]].add(fn[:-4])
for d in ['layout','drawable-mdpi','mipmap-mdpi','anim','values']: os.makedirs(os.path.join(RES,d),exist_ok=True)
X='<?xml version="1.0" encoding="utf-8"?>\n'+MARK+'\n'
def esc(s): return s.replace('&','&amp;').replace('<','&lt;').replace('"','&quot;').replace("'","\\'")
def human(n): return re.sub(r'_+',' ',n).strip()
# pins
numctx_style={}
for v,ctxs in numctx.items():
    if (v>>16)&0xff==0x13: numctx_style[numeric[v]]=' '.join(c[1] for c in ctxs)
for ty in names:
    if ty!='layout' and ty!='anim' and ty!='drawable' and ty!='mipmap': names[ty]-=hand.get(ty,set())
for ty in ('layout','anim','drawable','mipmap'): names[ty]-=hand.get(ty,set())
# selected and unselected pairs: views whose code swaps a background, a text colour or a text
# style between two resources (one view at a time or a row of them). Art and colours whose name
# gives a colour keep it; the others are chosen so that each state's text reads at least 3:1 on
# its fill (a view's own background reads as the light page when the code swaps none) and the
# two states differ. A resource used both as a fill and as a text gets a colour that serves both.
W,PEACH,F8,BLUE,MID,DARK,GREY,PALE,PAGE='#FFFFFFFF','#FFFFF0DE','#FFF8F8F8','#FF1A54F1','#FFD96400','#FF333333','#FF666666','#FFDDDDDD','#FFF5F6F8'
# App.appTextOne (color_0045) fills the merchant list's tab row (white titles, the selected one on a
# white block in this colour), colours the selected titles of the dark tab rows and draws the
# charts' lines: a colour that reads on white and on #333333 alike.
THEME={'color_0045':MID}
def operand(s):
    m=re.match(r'R\.(drawable|color|style)\.(\w+)$',s)
    if m: return (m.group(1),m.group(2))
    v=int(s) if s.isdigit() else 0
    return (TYPES[(v>>16)&0xff],numeric[v]) if v in numeric else None
def given(o):
    ty,n=o; m=re.search(r'(?:^|_)([0-9a-f]{6})(?:$|_)',n.lower())
    if m: return '#FF'+m.group(1).upper()
    if ty=='drawable': return '#FFFFFFFF' if n.startswith('white_') else None
    if n=='transparent': return PAGE
    if n in THEME: return THEME[n]
    if ty!='color' or re.fullmatch(r'color_[0-9a-f]{4}',n): return None
    c=color_value(n); return None if c=='#FF%02X%02X%02X'%hcol(n) else c
def lum(c):
    v=[int(c[-6:][i:i+2],16)/255 for i in (0,2,4)]
    return sum(w*(x/12.92 if x<=0.04045 else ((x+0.055)/1.055)**2.4) for w,x in zip((0.2126,0.7152,0.0722),v))
def contrast(a,b): x,y=sorted((lum(a),lum(b))); return (y+0.05)/(x+0.05)
GETC=r'(?:[\w.]*getColor\((?:\w+,\s*)?)?([\w.]+)\)?'
swaps=[]
for p,t in sorted(files.items()):
    if p.startswith(root+'/stubs') or p.endswith(skipfiles): continue
    for m in re.finditer(r'(\w+)\.(setBackgroundResource|setTextColor|setTextAppearance)\([^;?]*\?\s*'+GETC+r'\s*:\s*'+GETC+r'\s*\)\s*;',t):
        a,b=operand(m.group(3)),operand(m.group(4))
        if a and b and 'mipmap' not in (a[0],b[0]): swaps.append((p,t.count('\n',0,m.start()),m.group(1),m.group(2)=='setBackgroundResource',a,b))
lead=collections.Counter()
for s in swaps: lead[s[4]]+=1; lead[s[5]]-=1
views=collections.defaultdict(lambda:{'fill':None,'text':None}); rownamed={}; last=(None,-9); row=0
for p,line,var,bg,a,b in swaps:
    if lead[b]>lead[a]: a,b=b,a
    if p!=last[0] or line-last[1]>4: row+=1
    last=(p,line); views[(p,var)]['fill' if bg else 'text']=(a,b); views[(p,var)]['row']=row
    for i,o in enumerate((a,b)):
        if bg and given(o): rownamed.setdefault((row,i),given(o))
PREF={'selfill':[PEACH,MID,BLUE],'unfill':[W,F8,PALE],'seltext':[DARK,BLUE,W,MID],'untext':[GREY,DARK,PALE,W]}
roles=collections.defaultdict(list); cons=[]
for v in views.values():
    f,t=v['fill'],v['text']
    for i,side in ((0,'sel'),(1,'un')):
        if f and not given(f[i]): roles[f[i]].append(rownamed.get((v['row'],i)) or (PALE if i and not t else side+'fill'))
        if t and not given(t[i]): roles[t[i]].append(side+'text')
    cons.append((f,t))
def pref(o):
    rs=roles[o]; order=sorted(set(rs),key=lambda r:(-rs.count(r),r))
    first=[c for w,c in (('white',W),('blue',BLUE),('black',DARK)) if w in o[1].lower()]
    out=[]
    for c in first+[c for r in order for c in PREF.get(r,[r])]+[W,PEACH,F8,PALE,MID,BLUE,GREY,DARK]:
        if c not in out: out.append(c)
    return out
def value(o,sol): return given(o) or sol.get(o)
def ok(c,sol):
    f,t=c; vals=[]
    for i in (0,1):
        fi=value(f[i],sol) if f else PAGE; ti=value(t[i],sol) if t else None
        if fi is None or (t and ti is None): return True
        if ti and contrast(ti,fi)<3: return False
        vals.append((fi,ti))
    return vals[0][0]!=vals[1][0] or (t and contrast(vals[0][1],vals[1][1])>=1.5)
order=sorted(roles,key=lambda o:(-len(roles[o]),o)); watch=collections.defaultdict(list)
for c in cons:
    for o in set(x for pair in c if pair for x in pair): watch[o].append(c)
def solve(i,sol):
    if i==len(order): return sol
    o=order[i]
    for c in pref(o):
        sol[o]=c
        if all(ok(x,sol) for x in watch[o]) and solve(i+1,sol): return sol
    del sol[o]
solved=solve(0,{}) or {}
if not solved and order: print('pairs: no colours read in every state')
art={o:c for o,c in solved.items() if o[0]!='style'}
text_style={o[1]:(c,'seltext' in roles[o]) for o,c in solved.items() if o[0]=='style'}
# colours that the code hands to a view whose use fixes what must read: the option wheels' (the
# chosen row's text on its band, the other rows' text on white) and the title bars' (the title on the bar)
GIVEN_ROLES=[(r'\.(setTextColorCenter|setTextColorOut|setSelectItemBgColor)\(\s*\(?[\w.()]*?getColor\((?:\w+,\s*)?([\w.]+)\)',
              {'setTextColorCenter':DARK,'setTextColorOut':GREY,'setSelectItemBgColor':PEACH}),
             (r'itlebarView\.(setBackgroundResource|setTitleColor)\(\s*([\w.]+)\s*\)',{'setBackgroundResource':W,'setTitleColor':DARK})]
for t in files.values():
    for pat,colours in GIVEN_ROLES:
        for m in re.finditer(pat,t):
            o=operand(m.group(2))
            if o and o[0]=='color' and not given(o): art.setdefault(o,colours[m.group(1)])
with open(RES+'/values/public.xml','w') as f:
    f.write(X+'<!-- Pins the resource ids that the code uses by number (aapt keeps attr as type 0x01, so anim ids cannot be pinned). -->\n<resources>\n')
    for ty,n,v in sorted(pins,key=lambda x:x[2]): f.write('    <public type="%s" name="%s" id="0x%08x" />\n'%(ty,n,v))
    if not any(ty=='style' and n=='AppTheme' for ty,n,v in pins): pass
    f.write('</resources>\n')
with open(RES+'/values/ids.xml','w') as f:
    f.write(X+'<resources>\n'+''.join('    <item type="id" name="%s" />\n'%n for n in sorted(names['id']))+'</resources>\n')
with open(RES+'/values/colors.xml','w') as f:
    f.write(X+'<resources>\n'+''.join('    <color name="%s">%s</color>\n'%(n,art.get(('color',n)) or THEME.get(n) or color_value(n)) for n in sorted(names['color']))+'</resources>\n')
with open(RES+'/values/strings.xml','w') as f:
    f.write(X+'<resources>\n    <string name="app_name">TGM Agent</string>\n    <string name="api_base_url">http://127.0.0.1:18080/</string>\n')
    for n in sorted(names['string']-{'app_name','api_base_url'}): f.write('    <string name="%s">%s</string>\n'%(n,esc(human(n))))
    f.write('</resources>\n')
with open(RES+'/values/arrays.xml','w') as f:
    f.write(X+'<resources>\n')
    for n in sorted(names['array']):
        items=['Beijing','Shanghai','Guangzhou','Shenzhen','Hangzhou'] if 'cit' in n else [human(n)+' 1',human(n)+' 2']
        f.write('    <string-array name="%s">\n'%n+''.join('        <item>%s</item>\n'%i for i in items)+'    </string-array>\n')
    f.write('</resources>\n')
# styles that a dialog takes as its theme (some are also windows' animations)
def style_refs(pat): return {o[1] for t in files.values() for o in map(operand,re.findall(pat,t)) if o and o[0]=='style'}
REF=r'(R\.style\.\w+|21\d{8})\s*\)'
dialog_themes,window_anims=style_refs(r'(?:new \w*Dialog|super)\([^;]*?,\s*'+REF),style_refs(r'setWindowAnimations\(\s*'+REF)
with open(RES+'/values/styles.xml','w') as f:
    f.write(X+'<resources>\n    <style name="AppTheme" parent="@android:style/Theme.Material.Light.NoActionBar" />\n')
    for n in sorted(names['style']-{'AppTheme'}):
        ctx=numctx_style.get(n,'')+' '+n
        if n in dialog_themes:
            f.write('    <style name="%s" parent="@android:style/Theme.Material.Light.Dialog.NoActionBar">\n        <item name="android:windowBackground">@android:color/transparent</item>\n%s    </style>\n'%(n,'        <item name="android:windowEnterAnimation">@android:anim/fade_in</item>\n        <item name="android:windowExitAnimation">@android:anim/fade_out</item>\n' if n in window_anims else ''))
        elif re.search(r'new Dialog|Dialog\(|dialog|Dialog',ctx) and not re.search(r'setWindowAnimations|setAnimationStyle|[Aa]nim',ctx):
            f.write('    <style name="%s" parent="@android:style/Theme.Material.Light.Dialog.NoActionBar">\n        <item name="android:windowBackground">@android:color/transparent</item>\n    </style>\n'%n)
        elif re.search(r'setWindowAnimations|setAnimationStyle|[Aa]nim',ctx):
            f.write('    <style name="%s">\n        <item name="android:windowEnterAnimation">@android:anim/fade_in</item>\n        <item name="android:windowExitAnimation">@android:anim/fade_out</item>\n    </style>\n'%n)
        else:
            sel = ('unselect' not in n.lower() and 'normal' not in n.lower() and 'select' in n.lower())
            col = '#FF1A54F1' if sel else '#FF%02X%02X%02X'%hcol(n,0.5,0.45)
            col,bold = text_style.get(n,(col,sel or 'bold' in n.lower()))
            f.write('    <style name="%s">\n        <item name="android:textSize">%s</item>\n        <item name="android:textColor">%s</item>\n%s    </style>\n'%(n,'15sp' if sel else '14sp',col,'        <item name="android:textStyle">bold</item>\n' if bold or 'bold' in n.lower() else ''))
    f.write('</resources>\n')
for n in sorted(names['anim']):
    open(RES+'/anim/%s.xml'%n,'w').write(X+'<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n    android:duration="200" android:fromAlpha="0" android:toAlpha="1" />\n')
for n in sorted(names['drawable']):
    c=art.get(('drawable',n)) or given(('drawable',n))
    png(RES+'/drawable-mdpi/%s.png'%n,16,16,tuple(int(c[i:i+2],16) for i in (3,5,7)) if c else hcol(n))
for n in sorted(names['mipmap']): png(RES+'/mipmap-mdpi/%s.png'%n,24,24,hcol(n,0.55,0.75))
CONTAINERS=('RecyclerView','ViewPager','NoScrollViewPager','ListView','WebView','MapView','IndexableLayout','LRecyclerView','SmartRefreshLayout','SwipeRefreshLayout','GridView')
NS='xmlns:android="http://schemas.android.com/apk/res/android"'
for L in sorted(names['layout']):
    ids=layout_ids.get(L,{})
    out=[X+'<LinearLayout %s\n    android:layout_width="match_parent"\n    android:layout_height="%s"\n    android:orientation="vertical">\n'%(NS,'wrap_content' if L.startswith('item_') else 'match_parent')]
    for k,clickonly in ids.items():
        ty=None
        for src in sorted(layout_src.get(L,())):
            t2=idtype_file.get(src,{}).get(k)
            if t2 and (ty is None or ty in ('View','TextView')): ty=t2
        ty=ty or idtype.get(k,'TextView')
        if ty=='View': ty='TextView'
        simple=ty.rsplit('.',1)[-1]
        big = simple.endswith(CONTAINERS) or (simple=='FrameLayout')
        attrs=['android:id="@id/%s"'%k,'android:layout_width="match_parent"',
               'android:layout_height="%s"'%('0dp' if big else 'wrap_content')]
        if big: attrs.append('android:layout_weight="1"')
        if simple in ('TextView','Button','CheckBox','RadioButton','Switch') or simple.endswith('TextView'):
            if clickonly: attrs.append('android:text="%s"'%esc(human(k)))
            attrs.append('android:padding="4dp"')
        if simple.endswith('EditText'): attrs.append('android:hint="%s"'%esc(human(k)))
        if simple.endswith('ImageView') or simple=='ImageButton': attrs[1]='android:layout_width="wrap_content"'; attrs.append('android:minWidth="24dp"'); attrs.append('android:minHeight="24dp"')
        out.append('    <%s\n        %s />\n'%(ty,'\n        '.join(attrs)))
    out.append('</LinearLayout>\n')
    open(RES+'/layout/%s.xml'%L,'w').write(''.join(out))
print('layouts',len(names['layout']),'ids',len(names['id']),'pins',len(pins),'orphans',len(layout_ids.get('__orphan__',{})),'anim numeric',anim_numeric)
print('layouts without ids',[L for L in names['layout'] if not layout_ids.get(L)][:40])
