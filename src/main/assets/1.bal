# Layout "1" of main, in the B4A stand-in's plain text format (stubs/.../ActivityWrapper.java):
# field, left, top, width and height in dip, options. main places all but cheat_input itself.
content_back 0 0 0 0
header_back 0 0 0 0 color=#FF1A237E
egg 0 0 0 0
sound_bt 0 0 0 0
bg_bt 0 0 0 0
counter 0 0 0 0
message 0 0 0 0 color=#C0000000
seek_bg 0 0 0 0 hidden color=#FF455A64
egg_size_pr 0 0 0 0 hidden max=100 value=80
cheat_input 0 0 200 60 hidden
ad_msg 0 0 0 0 hidden color=#E0000000
gtamago_pn 0 0 0 0 color=#FFFFA000
