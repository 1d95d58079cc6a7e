precision mediump float;
uniform sampler2D u_Texture;
uniform sampler2D u_Mask;
varying vec2 v_TexCoord;
void main() {
    vec4 mask = texture2D(u_Mask, v_TexCoord);
    gl_FragColor = mix(texture2D(u_Texture, v_TexCoord), mask, mask.a);
}
